// Stand-in for the ad SDK (an ad service, not served): what a full-screen video reports.
package com.jalnoren.sdk.adsdk.listener;

public interface OnAdSdkFullScreenListener extends OnAdSdkBaseListener {
    void onVideoCached();

    void onVideoComplete();

    void onVideoSkipped();
}
