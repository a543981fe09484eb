// Stand-in for the ad SDK (an ad service, not served): the base of a platform's full-screen adapter.
package com.jalnoren.sdk.adsdk.manager.custom;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.manager.center.TZBaseSupplierAdapter;
import com.jalnoren.sdk.adsdk.manager.center.full.TZFullScreenVideoSetting;

import java.lang.ref.SoftReference;

public abstract class TZFullScreenCustomAdapter extends TZBaseSupplierAdapter {
    protected final TZFullScreenVideoSetting mFullSetting;

    protected TZFullScreenCustomAdapter(SoftReference<Activity> activityReference, TZFullScreenVideoSetting setting) {
        super(activityReference, setting);
        mFullSetting = setting;
    }
}
