// Stand-in for the ad SDK (an ad service, not served): one ad, loaded through a platform adapter that
// reports back here; the listener hears what happens.
package com.jalnoren.sdk.adsdk.manager.center;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.AdSdk;
import com.jalnoren.sdk.adsdk.listener.OnAdSdkBaseListener;
import com.jalnoren.sdk.adsdk.manager.model.SdkSupplier;

import java.lang.ref.SoftReference;

public abstract class TZBaseSetting {
    protected final SoftReference<Activity> activity;
    protected final OnAdSdkBaseListener listener;
    final SdkSupplier supplier;
    protected TZBaseSupplierAdapter adapter;

    protected TZBaseSetting(Activity activity, String adId, OnAdSdkBaseListener listener) {
        this.activity = new SoftReference<>(activity);
        this.listener = listener;
        supplier = new SdkSupplier(adId, AdSdk.getAppId());
    }

    protected void load(TZBaseSupplierAdapter adapter) {
        this.adapter = adapter;
        adapter.doLoadAD();
    }

    /** The ad loaded; a video waits until it is cached to be shown. */
    protected void adapterDidSucceed() {
        listener.onAdSucceed();
    }

    protected void adapterVideoCached() {
    }

    protected void adapterDidClose() {
        listener.onAdClose();
        adapter.doDestroy();
    }
}
