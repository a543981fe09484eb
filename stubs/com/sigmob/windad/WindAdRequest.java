// Stand-in for the Sigmob SDK (an ad network, not served): the placement an ad is loaded for.
package com.sigmob.windad;

public class WindAdRequest {
    public final String placementId;

    protected WindAdRequest(String placementId) {
        this.placementId = placementId;
    }
}
