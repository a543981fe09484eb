// Stand-in for the ad SDK (an ad service, not served): a reward video through Sigmob.
package com.jalnoren.sdk.adsdk;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.listener.OnAdSdkRewardListener;
import com.jalnoren.sdk.adsdk.manager.center.reward.TZRewardVideoSetting;
import com.jalnoren.sdk.adsdk.manager.plat.sig.SigRewardVideoAdapter;

public final class AdSdkReward extends TZRewardVideoSetting {
    public AdSdkReward(Activity activity, String adId, OnAdSdkRewardListener listener) {
        super(activity, adId, listener);
    }

    public void loadAndShow() {
        load(new SigRewardVideoAdapter(activity, this));
    }
}
