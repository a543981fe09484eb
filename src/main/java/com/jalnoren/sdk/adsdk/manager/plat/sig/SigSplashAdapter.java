/*
 * Connects a Sigmob splash ad to the TZ splash flow. initSplash starts the SDK through SigUtil and
 * creates a WindSplashAD for the supplier's ad spot with this adapter as listener. doLoadAD loads
 * the ad only when that succeeds. doShowAD shows into adContainer only once the ad is ready. Load
 * success reports handleSucceed and showing reports handleExposure. Load and show errors go to
 * handleFailed, while close and skip are forwarded to mSplashSetting as time-over and skip.
 */
package com.jalnoren.sdk.adsdk.manager.plat.sig;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.manager.center.splash.TZSplashSetting;
import com.jalnoren.sdk.adsdk.manager.custom.TZSplashCustomAdapter;
import com.jalnoren.sdk.adsdk.manager.utils.TZLog;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

import java.lang.ref.SoftReference;

public final class SigSplashAdapter extends TZSplashCustomAdapter implements WindSplashADListener {
    private WindSplashAD splashAd;

    public SigSplashAdapter(SoftReference<Activity> adContainerSoftReference, TZSplashSetting splashSetting) {
        super(adContainerSoftReference, splashSetting);
    }

    /**
     * Returns false when SigUtil reports an init failure, so doLoadAD does not touch splashAd;
     * otherwise splashAd holds a new object ready to load.
     */
    private boolean initSplash() {
        if (!SigUtil.Companion.initSig(this)) {
            return false;
        }
        WindSplashAdRequest request=new WindSplashAdRequest(sdkSupplier.adspotId,null,null);
        // Passing false leaves auto-hide enabled, so the SDK can hide the splash by itself.
        request.setDisableAutoHideAd(false);
        splashAd=new WindSplashAD(request,this);
        return true;
    }

    @Override
    public void doDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd=null;
    }

    @Override
    public void doLoadAD() {
        // A new request and ad object are built on every load, replacing any previous one without
        // destroying it; a failed init has reported itself and nothing is loaded.
        if (initSplash()) {
            splashAd.loadAd();
        }
    }

    @Override
    public void doShowAD() {
        // Unlike the video adapters, an ad that is missing or not ready reports no failure here;
        // the call just does nothing.
        if (splashAd!=null && splashAd.isReady()){
            splashAd.show(adContainer);
        }
    }

    @Override
    public void onSplashAdClick(String s) {
        TZLog.high(TAG + "onSplashAdClick ");
            handleClick();
    }

    @Override
    public void onSplashAdClose(String s) {
        TZLog.high(TAG + "onSplashAdClose");
        if (mSplashSetting != null) {
            // A normal close is reported as the splash time running out, separately from a skip,
            // which goes to adapterDidSkip.
            mSplashSetting.adapterDidTimeOver(sdkSupplier);
        }
    }

    @Override
    public void onSplashAdLoadFail(WindAdError windAdError, String s) {
        TZLog.high(TAG + "onSplashAdLoadFail reason:" + (windAdError==null?null:windAdError.getMessage()));
        handleFailed(windAdError.getErrorCode(),windAdError.getMessage());
    }

    @Override
    public void onSplashAdLoadSuccess(String s) {
        TZLog.high(TAG + "onSplashAdLoadSuccess ");
        handleSucceed();
    }

    @Override
    public void onSplashAdShow(String s) {
        handleExposure();
    }

    @Override
    public void onSplashAdShowError(WindAdError windAdError, String s) {
        TZLog.high(TAG + "onSplashAdShowError reason:" + (windAdError==null?null:windAdError.getMessage()));
        handleFailed(windAdError.getErrorCode(),windAdError.getMessage());
    }

    @Override
    public void onSplashAdSkip(String s) {
        TZLog.high(TAG + "onSplashAdSkip");
        if (mSplashSetting != null) {
            mSplashSetting.adapterDidSkip(sdkSupplier);
        }
    }
}
