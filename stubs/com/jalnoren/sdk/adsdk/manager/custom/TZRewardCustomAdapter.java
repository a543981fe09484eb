// Stand-in for the ad SDK (an ad service, not served): the base of a platform's reward adapter.
package com.jalnoren.sdk.adsdk.manager.custom;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.manager.center.TZBaseSupplierAdapter;
import com.jalnoren.sdk.adsdk.manager.center.reward.TZRewardVideoSetting;

import java.lang.ref.SoftReference;

public abstract class TZRewardCustomAdapter extends TZBaseSupplierAdapter {
    protected final TZRewardVideoSetting rewardSetting;

    protected TZRewardCustomAdapter(SoftReference<Activity> activityReference, TZRewardVideoSetting setting) {
        super(activityReference, setting);
        rewardSetting = setting;
    }
}
