// Stand-in for the ad SDK (an ad service, not served): the base of a platform's adapter, which loads
// and shows the platform's ad and reports through the handle calls.
package com.jalnoren.sdk.adsdk.manager.center;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.manager.model.AdError;
import com.jalnoren.sdk.adsdk.manager.model.SdkSupplier;

import java.lang.ref.SoftReference;

public abstract class TZBaseSupplierAdapter {
    protected final String TAG = "[" + getClass().getSimpleName() + "] ";
    protected final SdkSupplier sdkSupplier;
    private final SoftReference<Activity> activityReference;
    private final TZBaseSetting setting;

    protected TZBaseSupplierAdapter(SoftReference<Activity> activityReference, TZBaseSetting setting) {
        this.activityReference = activityReference;
        this.setting = setting;
        sdkSupplier = setting.supplier;
    }

    public abstract void doLoadAD();

    public abstract void doShowAD();

    public abstract void doDestroy();

    public String getAppID() {
        return sdkSupplier.appId;
    }

    /** The SDK's start takes no app key. */
    public String getAppKey() {
        return null;
    }

    /** A platform already started with the same account need not start again. */
    public boolean canOptInit() {
        return true;
    }

    public Activity getActivity() {
        return activityReference.get();
    }

    public void handleSucceed() {
        setting.adapterDidSucceed();
    }

    public void handleCached() {
        setting.adapterVideoCached();
    }

    public void handleExposure() {
        setting.listener.onAdExposure();
    }

    public void handleClick() {
        setting.listener.onAdClicked();
    }

    public void handleFailed(String code, String msg) {
        handleFailed(AdError.parseErr(code, msg));
    }

    public void handleFailed(AdError error) {
        setting.listener.onAdFailed(error);
    }
}
