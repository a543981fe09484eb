// Stand-in for the ad SDK (an ad service, not served): the ad network account and placement an
// adapter loads for.
package com.jalnoren.sdk.adsdk.manager.model;

public final class SdkSupplier {
    public final String adspotId;
    public final String appId;

    public SdkSupplier(String adspotId, String appId) {
        this.adspotId = adspotId;
        this.appId = appId;
    }
}
