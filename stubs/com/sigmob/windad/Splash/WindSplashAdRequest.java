// Stand-in for the Sigmob SDK (an ad network, not served): a splash request for one placement.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdRequest;

import java.util.Map;

public final class WindSplashAdRequest extends WindAdRequest {
    boolean disableAutoHideAd;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId);
    }

    /** With auto-hide on, the splash closes itself when its countdown ends. */
    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }
}
