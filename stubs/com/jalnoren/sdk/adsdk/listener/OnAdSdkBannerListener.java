// Stand-in for the ad SDK (an ad service, not served): what a banner ad reports.
package com.jalnoren.sdk.adsdk.listener;

public interface OnAdSdkBannerListener extends OnAdSdkBaseListener {
}
