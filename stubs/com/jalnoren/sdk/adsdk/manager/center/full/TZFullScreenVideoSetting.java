// Stand-in for the ad SDK (an ad service, not served): a full-screen video, shown once cached.
package com.jalnoren.sdk.adsdk.manager.center.full;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.listener.OnAdSdkFullScreenListener;
import com.jalnoren.sdk.adsdk.manager.center.TZBaseSetting;
import com.jalnoren.sdk.adsdk.manager.model.SdkSupplier;

public abstract class TZFullScreenVideoSetting extends TZBaseSetting {
    private final OnAdSdkFullScreenListener fullListener;

    protected TZFullScreenVideoSetting(Activity activity, String adId, OnAdSdkFullScreenListener listener) {
        super(activity, adId, listener);
        fullListener = listener;
    }

    @Override
    protected void adapterVideoCached() {
        fullListener.onVideoCached();
        adapter.doShowAD();
    }

    public void adapterVideoComplete(SdkSupplier supplier) {
        fullListener.onVideoComplete();
    }

    public void adapterClose(SdkSupplier supplier) {
        adapterDidClose();
    }
}
