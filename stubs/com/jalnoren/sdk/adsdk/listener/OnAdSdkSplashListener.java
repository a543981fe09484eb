// Stand-in for the ad SDK (an ad service, not served): what a splash ad reports.
package com.jalnoren.sdk.adsdk.listener;

public interface OnAdSdkSplashListener extends OnAdSdkBaseListener {
}
