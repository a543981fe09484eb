// Stand-in for the Sigmob SDK (an ad network, not served): a reward video that loads at once and,
// when shown, plays through once and rewards.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

public final class WindRewardVideoAd {
    private final String placementId;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        placementId = request.placementId;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAdError error = WindAds.sharedAds().loadError(placementId);
        if (error != null) {
            listener.onRewardAdLoadError(error, placementId);
            return;
        }
        ready = true;
        listener.onRewardAdPreLoadSuccess(placementId);
        listener.onRewardAdLoadSuccess(placementId);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Start, end, reward and close are all reported before show returns, with nothing played,
     * unlike the Sigmob SDK, which rewards only after the video plays.
     */
    public void show(Map<String, Object> options) {
        ready = false;
        listener.onRewardAdPlayStart(placementId);
        listener.onRewardAdPlayEnd(placementId);
        listener.onRewardAdRewarded(new WindRewardInfo(), placementId);
        listener.onRewardAdClosed(placementId);
    }

    public void destroy() {
        ready = false;
    }
}
