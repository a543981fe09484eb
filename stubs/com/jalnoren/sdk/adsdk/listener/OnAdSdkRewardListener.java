// Stand-in for the ad SDK (an ad service, not served): what a reward video reports.
package com.jalnoren.sdk.adsdk.listener;

public interface OnAdSdkRewardListener extends OnAdSdkBaseListener {
    void onVideoCached();

    void onVideoComplete();

    void onVideoSkip();

    void onAdReward();
}
