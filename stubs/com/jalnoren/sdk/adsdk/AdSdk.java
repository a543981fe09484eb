// Stand-in for the ad SDK (an ad service, not served): started once with the app's config.
package com.jalnoren.sdk.adsdk;

import android.content.Context;

public final class AdSdk {
    private static AdInitConfig config;

    private AdSdk() {
    }

    public static void init(Context context, AdInitConfig initConfig) {
        config = initConfig;
    }

    /** The app id given to init, null before it. */
    public static String getAppId() {
        return config == null ? null : config.appId;
    }
}
