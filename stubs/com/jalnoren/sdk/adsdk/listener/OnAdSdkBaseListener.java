// Stand-in for the ad SDK (an ad service, not served): what every ad reports.
package com.jalnoren.sdk.adsdk.listener;

import com.jalnoren.sdk.adsdk.manager.model.AdError;

public interface OnAdSdkBaseListener {
    void onAdFailed(AdError adError);

    void onAdSucceed();

    void onAdClicked();

    void onAdClose();

    void onAdExposure();
}
