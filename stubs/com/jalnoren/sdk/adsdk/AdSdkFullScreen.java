// Stand-in for the ad SDK (an ad service, not served): a full-screen video through Sigmob.
package com.jalnoren.sdk.adsdk;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.listener.OnAdSdkFullScreenListener;
import com.jalnoren.sdk.adsdk.manager.center.full.TZFullScreenVideoSetting;
import com.jalnoren.sdk.adsdk.manager.plat.sig.SigFullScreenVideoAdapter;

public final class AdSdkFullScreen extends TZFullScreenVideoSetting {
    public AdSdkFullScreen(Activity activity, String adId, OnAdSdkFullScreenListener listener) {
        super(activity, adId, listener);
    }

    public void loadAndShow() {
        load(new SigFullScreenVideoAdapter(activity, this));
    }
}
