/*
 * Connects a Sigmob interstitial ad to the TZ full-screen video flow. doLoadAD starts the SDK
 * through SigUtil, builds a request for the supplier's ad spot and registers this adapter as its
 * listener, so the SDK's later callbacks drive the base class. Load success maps to handleCached,
 * preload success to handleSucceed, play start to handleExposure, clicks to handleClick, and load
 * or play errors to handleFailed. Close and play end are forwarded to mFullSetting. doShowAD acts
 * only after a load has created the ad object, and doDestroy releases that object.
 */
package com.jalnoren.sdk.adsdk.manager.plat.sig;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.manager.center.full.TZFullScreenVideoSetting;
import com.jalnoren.sdk.adsdk.manager.custom.TZFullScreenCustomAdapter;
import com.jalnoren.sdk.adsdk.manager.model.AdError;
import com.jalnoren.sdk.adsdk.manager.utils.TZLog;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.lang.ref.SoftReference;

public final class SigFullScreenVideoAdapter extends TZFullScreenCustomAdapter implements WindInterstitialAdListener {
    private WindInterstitialAd windInterstitialAd;
    private final TZFullScreenVideoSetting setting;

    public SigFullScreenVideoAdapter(SoftReference<Activity> adContainerSoftReference, TZFullScreenVideoSetting setting) {
        super(adContainerSoftReference, setting);
        this.setting = setting;
    }

    @Override
    public void doDestroy() {
        if (windInterstitialAd != null) {
            windInterstitialAd.destroy();
        }

        // Cleared even when it is already null, so a doShowAD before the next load finds no object
        // and does nothing.
        windInterstitialAd = null;
    }

    @Override
    public void doLoadAD() {
        // Initialisation must run before the request is built; if it fails it reports its own
        // failure and nothing is loaded.
        if (!SigUtil.Companion.initSig(this)) {
            return;
        }
        // The two extra request arguments are left null, so the ad spot ID taken from sdkSupplier
        // is what identifies the slot.
        WindInterstitialAdRequest request=new WindInterstitialAdRequest(sdkSupplier.adspotId,null,null);
        windInterstitialAd = new WindInterstitialAd(request);
        windInterstitialAd.setWindInterstitialAdListener(this);
        // Each load replaces windInterstitialAd with a new object, and the outcome arrives later
        // through this adapter's listener methods.
        windInterstitialAd.loadAd();
    }

    @Override
    public void doShowAD() {
        // With no loaded object this returns and reports nothing; an object that exists but is not
        // ready reports code 9903 through handleFailed.
        if (windInterstitialAd != null) {
            if (windInterstitialAd.isReady()) {
                windInterstitialAd.show(null);
            } else {
                handleFailed(AdError.parseErr("9903", "FullScreenVideo not ready"));
            }
        }
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        TZLog.high(TAG + "onInterstitialAdClicked");
        handleClick();
    }

    @Override
    public void onInterstitialAdClosed(String s) {
        TZLog.high(TAG + "onInterstitialAdClosed ");
        if (mFullSetting != null) {
            mFullSetting.adapterClose(sdkSupplier);
        }
    }

    @Override
    public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
        TZLog.e(TAG + "onInterstitialAdLoadError");
        // The SDK's own error code and message are passed to handleFailed unchanged.
        handleFailed(windAdError.getErrorCode(),windAdError.getMessage());
    }

    @Override
    public void onInterstitialAdLoadSuccess(String s) {
        TZLog.high(TAG + "onInterstitialAdLoadSuccess");
        handleCached();
    }

    @Override
    public void onInterstitialAdPlayEnd(String s) {
        TZLog.high(TAG + "onInterstitialAdPlayEnd");
        if (mFullSetting != null) {
            mFullSetting.adapterVideoComplete(sdkSupplier);
        }
    }

    @Override
    public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
        TZLog.e(TAG + "onInterstitialAdPlayError");
        handleFailed(windAdError.getErrorCode(),windAdError.getMessage());
    }

    @Override
    public void onInterstitialAdPlayStart(String s) {
        TZLog.high(TAG + "onInterstitialAdPlayStart");
            handleExposure();
    }

    @Override
    public void onInterstitialAdPreLoadFail(String s) {
        // A preload failure is only logged and reports no failure, so any reported load failure
        // comes from onInterstitialAdLoadError.
        TZLog.e(TAG + "onInterstitialAdPreLoadFail");
    }

    @Override
    public void onInterstitialAdPreLoadSuccess(String s) {
        TZLog.high(TAG + "onInterstitialAdPreLoadSuccess");
        // Preload success reports handleSucceed, while load success reports handleCached.
        handleSucceed();
    }
}
