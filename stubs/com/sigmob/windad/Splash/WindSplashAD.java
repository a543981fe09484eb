// Stand-in for the Sigmob SDK (an ad network, not served): a splash that loads at once, shows a plain
// placeholder in the container and, with auto-hide on, closes itself when its countdown ends.
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public final class WindSplashAD {
    private static final long COUNTDOWN_MS = 3000;

    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * Load success or failure is reported before loadAd returns, unlike the Sigmob SDK, which
     * fetches the splash over the network and answers later.
     */
    public void loadAd() {
        WindAdError error = WindAds.sharedAds().loadError(request.placementId);
        if (error != null) {
            listener.onSplashAdLoadFail(error, request.placementId);
            return;
        }
        ready = true;
        listener.onSplashAdLoadSuccess(request.placementId);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(final ViewGroup container) {
        ready = false;
        final String placementId = request.placementId;
        // The placeholder has no skip button, so onSplashAdSkip never fires here, unlike the
        // Sigmob splash.
        final TextView ad = new TextView(container.getContext());
        ad.setText("Ad " + placementId);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSplashAdClick(placementId);
            }
        });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow(placementId);
        if (!request.disableAutoHideAd) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    container.removeView(ad);
                    listener.onSplashAdClose(placementId);
                }
            }, COUNTDOWN_MS);
        }
    }

    public void destroy() {
        ready = false;
    }
}
