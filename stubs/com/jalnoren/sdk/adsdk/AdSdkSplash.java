// Stand-in for the ad SDK (an ad service, not served): a splash through Sigmob.
package com.jalnoren.sdk.adsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalnoren.sdk.adsdk.listener.OnAdSdkSplashListener;
import com.jalnoren.sdk.adsdk.manager.center.splash.TZSplashSetting;
import com.jalnoren.sdk.adsdk.manager.plat.sig.SigSplashAdapter;

public final class AdSdkSplash extends TZSplashSetting {
    public AdSdkSplash(Activity activity, String adId, ViewGroup adContainer, OnAdSdkSplashListener listener) {
        super(activity, adId, adContainer, listener);
    }

    public void loadAndShow() {
        load(new SigSplashAdapter(activity, this));
    }
}
