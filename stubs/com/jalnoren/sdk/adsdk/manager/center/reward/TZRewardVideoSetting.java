// Stand-in for the ad SDK (an ad service, not served): a reward video, shown once cached.
package com.jalnoren.sdk.adsdk.manager.center.reward;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.listener.OnAdSdkRewardListener;
import com.jalnoren.sdk.adsdk.manager.center.TZBaseSetting;
import com.jalnoren.sdk.adsdk.manager.model.SdkSupplier;

public abstract class TZRewardVideoSetting extends TZBaseSetting {
    private final OnAdSdkRewardListener rewardListener;

    protected TZRewardVideoSetting(Activity activity, String adId, OnAdSdkRewardListener listener) {
        super(activity, adId, listener);
        rewardListener = listener;
    }

    @Override
    protected void adapterVideoCached() {
        rewardListener.onVideoCached();
        adapter.doShowAD();
    }

    public void adapterVideoComplete(SdkSupplier supplier) {
        rewardListener.onVideoComplete();
    }

    public void adapterAdReward(SdkSupplier supplier) {
        rewardListener.onAdReward();
    }

    public void adapterDidClosed(SdkSupplier supplier) {
        adapterDidClose();
    }
}
