// Stand-in for the app shell (not served): the splash screen a splash plug-in fills with its ad.
package com.lt.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class SplashActivityBase extends Activity {
    private static final String EXTRA_BOTTOM = "bottom";
    private static final String EXTRA_TIMEOUT = "timeout";
    private static final String EXTRA_AD_ID = "adId";

    private boolean hasResult;

    public static void launch(Activity activity, Class<? extends SplashActivityBase> splashClass, boolean bottom, int timeout, String adId) {
        activity.startActivity(new Intent(activity, splashClass)
                .putExtra(EXTRA_BOTTOM, bottom)
                .putExtra(EXTRA_TIMEOUT, timeout)
                .putExtra(EXTRA_AD_ID, adId));
    }

    /** Loads the ad into the container and reports through onAdResult. */
    protected abstract void loadAd(ViewGroup splashContainer, String adId, int timeout);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The bottom strip is where the app shows its own name under the ad.
        if (intent.getBooleanExtra(EXTRA_BOTTOM, false)) {
            View strip = new View(this);
            strip.setBackgroundColor(Color.WHITE);
            root.addView(strip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, JsonUtils.dpToPx(this, 100)));
        }
        setContentView(root);
        int timeout = intent.getIntExtra(EXTRA_TIMEOUT, 0);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasResult)
                    finish();
            }
        }, timeout);
        loadAd(container, intent.getStringExtra(EXTRA_AD_ID), timeout);
    }

    /** An ad that failed ends the splash; one that loaded stays until the plug-in finishes it. */
    protected void onAdResult(boolean success) {
        hasResult = true;
        if (!success)
            finish();
    }
}
