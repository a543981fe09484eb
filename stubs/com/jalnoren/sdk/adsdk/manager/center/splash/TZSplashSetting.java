// Stand-in for the ad SDK (an ad service, not served): a splash, shown in its container once loaded.
package com.jalnoren.sdk.adsdk.manager.center.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalnoren.sdk.adsdk.listener.OnAdSdkSplashListener;
import com.jalnoren.sdk.adsdk.manager.center.TZBaseSetting;
import com.jalnoren.sdk.adsdk.manager.model.SdkSupplier;

public abstract class TZSplashSetting extends TZBaseSetting {
    public final ViewGroup adContainer;

    protected TZSplashSetting(Activity activity, String adId, ViewGroup adContainer, OnAdSdkSplashListener listener) {
        super(activity, adId, listener);
        this.adContainer = adContainer;
    }

    @Override
    protected void adapterDidSucceed() {
        super.adapterDidSucceed();
        adapter.doShowAD();
    }

    public void adapterDidTimeOver(SdkSupplier supplier) {
        adapterDidClose();
    }

    public void adapterDidSkip(SdkSupplier supplier) {
        adapterDidClose();
    }
}
