// Stand-in for the Sigmob SDK (an ad network, not served): an interstitial video that loads at once
// and plays through once when shown.
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

public final class WindInterstitialAd {
    private final String placementId;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        placementId = request.placementId;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAdError error = WindAds.sharedAds().loadError(placementId);
        if (error != null) {
            listener.onInterstitialAdLoadError(error, placementId);
            return;
        }
        ready = true;
        listener.onInterstitialAdPreLoadSuccess(placementId);
        listener.onInterstitialAdLoadSuccess(placementId);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Start, end and close are all reported before show returns, with nothing played, unlike the
     * Sigmob SDK, which plays the video first.
     */
    public void show(Map<String, Object> options) {
        ready = false;
        listener.onInterstitialAdPlayStart(placementId);
        listener.onInterstitialAdPlayEnd(placementId);
        listener.onInterstitialAdClosed(placementId);
    }

    public void destroy() {
        ready = false;
    }
}
