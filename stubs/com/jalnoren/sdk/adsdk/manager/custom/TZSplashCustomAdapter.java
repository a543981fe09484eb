// Stand-in for the ad SDK (an ad service, not served): the base of a platform's splash adapter.
package com.jalnoren.sdk.adsdk.manager.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalnoren.sdk.adsdk.manager.center.TZBaseSupplierAdapter;
import com.jalnoren.sdk.adsdk.manager.center.splash.TZSplashSetting;

import java.lang.ref.SoftReference;

public abstract class TZSplashCustomAdapter extends TZBaseSupplierAdapter {
    protected final TZSplashSetting mSplashSetting;
    protected final ViewGroup adContainer;

    protected TZSplashCustomAdapter(SoftReference<Activity> activityReference, TZSplashSetting setting) {
        super(activityReference, setting);
        mSplashSetting = setting;
        adContainer = setting.adContainer;
    }
}
