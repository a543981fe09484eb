// Stand-in for the ad SDK (an ad service, not served): the splash zoom-out that platforms may take.
package com.jalnoren.sdk.adsdk.manager.utils;

import android.app.Activity;

public final class TZSplashPlusManager {
    private TZSplashPlusManager() {
    }

    public interface ZoomCall {
        void zoomOut(Activity activity);
    }
}
