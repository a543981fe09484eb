// Stand-in for the ad SDK (an ad service, not served): no platform in this project serves banners,
// so it shows a plain placeholder ad in the container.
package com.jalnoren.sdk.adsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoren.sdk.adsdk.listener.OnAdSdkBannerListener;
import com.jalnoren.sdk.adsdk.listener.OnAdSdkBaseListener;
import com.jalnoren.sdk.adsdk.manager.model.AdError;

public final class AdSdkBanner {
    private final Context context;
    private final String adId;
    private final ViewGroup container;
    private final OnAdSdkBannerListener listener;

    public AdSdkBanner(Context context, String adId, ViewGroup container, OnAdSdkBannerListener listener) {
        this.context = context;
        this.adId = adId;
        this.container = container;
        this.listener = listener;
    }

    public void loadAndShow() {
        if (failsEmpty(adId, listener))
            return;
        container.removeAllViews();
        container.addView(placeholder(context, adId, listener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClose();
            }
        }));
        listener.onAdSucceed();
        listener.onAdExposure();
    }

    /** Reports a failure for an empty ad id. */
    static boolean failsEmpty(String adId, OnAdSdkBaseListener listener) {
        if (!TextUtils.isEmpty(adId))
            return false;
        listener.onAdFailed(AdError.parseErr("9902", "adId empty"));
        return true;
    }

    /** The ad's text, which reports a click, and a button that closes it. */
    static View placeholder(Context context, String adId, final OnAdSdkBaseListener listener, View.OnClickListener close) {
        LinearLayout layout = new LinearLayout(context);
        TextView ad = new TextView(context);
        ad.setText("Ad " + adId);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        Button closeButton = new Button(context);
        closeButton.setText("Close");
        closeButton.setOnClickListener(close);
        layout.addView(ad);
        layout.addView(closeButton);
        return layout;
    }
}
