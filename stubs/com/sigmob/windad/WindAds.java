// Stand-in for the Sigmob SDK (an ad network, not served): starting it and the check before a load.
package com.sigmob.windad;

import android.content.Context;
import android.text.TextUtils;

public final class WindAds {
    private static final WindAds SHARED = new WindAds();

    private WindAdOptions options;

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return SHARED;
    }

    public void startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
    }

    /** Why a load of this placement fails, or null when it can go on. */
    public WindAdError loadError(String placementId) {
        if (options == null)
            return new WindAdError("600100", "WindAds not started");
        if (TextUtils.isEmpty(placementId))
            return new WindAdError("600101", "placement id empty");
        return null;
    }
}
