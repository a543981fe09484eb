/*
 * Connects a Sigmob rewarded video to the TZ reward flow, following the same load, show and
 * callback pattern as the interstitial adapter. doLoadAD starts the SDK through SigUtil, then
 * creates a WindRewardVideoAd for the supplier's ad spot with this adapter as its listener. The
 * SDK callbacks map load success to handleCached, preload success to handleSucceed, play start to
 * handleExposure and errors to handleFailed. Close, play end and reward are forwarded to
 * rewardSetting. Exceptions thrown by show or by the reward forwarding are printed and not passed
 * on.
 */
package com.jalnoren.sdk.adsdk.manager.plat.sig;

import android.app.Activity;

import com.jalnoren.sdk.adsdk.manager.center.reward.TZRewardVideoSetting;
import com.jalnoren.sdk.adsdk.manager.custom.TZRewardCustomAdapter;
import com.jalnoren.sdk.adsdk.manager.model.AdError;
import com.jalnoren.sdk.adsdk.manager.utils.TZLog;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.lang.ref.SoftReference;

public final class SigRewardVideoAdapter extends TZRewardCustomAdapter implements WindRewardVideoAdListener {
    private WindRewardVideoAd rewardVideoAd;

    public SigRewardVideoAdapter(SoftReference<Activity> adContainerSoftReference, TZRewardVideoSetting rewardSetting) {
        super(adContainerSoftReference, rewardSetting);
    }

    @Override
    public void doDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }

        // Cleared even when it is already null, so doShowAD after a destroy finds no object and
        // does nothing until the next load.
        rewardVideoAd = null;
    }

    @Override
    public void doLoadAD() {
        // The SDK is initialised, or the init is skipped for the same account, before each load
        // request; a failed init has reported itself and nothing is loaded.
        if (!SigUtil.Companion.initSig(this)) {
            return;
        }
        // Only the supplier's ad spot ID is set on the request; the other two arguments stay null.
        WindRewardAdRequest request=new WindRewardAdRequest(sdkSupplier.adspotId,null,null);
        rewardVideoAd = new WindRewardVideoAd(request);
        rewardVideoAd.setWindRewardVideoAdListener(this);
        rewardVideoAd.loadAd();
    }

    @Override
    public void doShowAD() {
        // An exception from isReady or show is printed and swallowed, so the caller gets no
        // failure report for it.
        try {
            if (rewardVideoAd != null) {
                if (rewardVideoAd.isReady()) {
                    rewardVideoAd.show(null);
                } else {
                    // Reports code 9903 when a loaded object exists but the SDK says it is not
                    // ready; with no object at all, nothing is reported.
                    handleFailed(AdError.parseErr("9903", "Reward not ready"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardAdClicked(String s) {
        TZLog.high(TAG + "onRewardAdClicked");
        handleClick();
    }

    @Override
    public void onRewardAdClosed(String s) {
        TZLog.high(TAG + "onRewardAdClosed ");
        // Closing is forwarded only while a reward setting exists; with none, the close is only
        // logged.
        if (rewardSetting != null) {
            rewardSetting.adapterDidClosed(sdkSupplier);
        }
    }

    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String s) {
        TZLog.e(TAG + "onRewardAdLoadError");
        // The SDK's error code and message are passed through unchanged.
        handleFailed(windAdError.getErrorCode(),windAdError.getMessage());
    }

    @Override
    public void onRewardAdLoadSuccess(String s) {
        TZLog.high(TAG + "onRewardAdLoadSuccess");
        handleCached();
    }

    @Override
    public void onRewardAdPlayEnd(String s) {
        TZLog.high(TAG + "onRewardAdPlayEnd");
        if (rewardSetting != null) {
            rewardSetting.adapterVideoComplete(sdkSupplier);
        }
    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String s) {
        TZLog.e(TAG + "onRewardAdPlayError");
        handleFailed(windAdError.getErrorCode(),windAdError.getMessage());
    }

    @Override
    public void onRewardAdPlayStart(String s) {
        TZLog.high(TAG + "onRewardAdPlayStart");
            handleExposure();
    }

    @Override
    public void onRewardAdPreLoadFail(String s) {
        // A preload failure is only logged; any reported load failure comes from
        // onRewardAdLoadError.
        TZLog.e(TAG + "onRewardAdPreLoadFail");
    }

    @Override
    public void onRewardAdPreLoadSuccess(String s) {
        TZLog.high(TAG + "onRewardAdPreLoadSuccess");
        handleSucceed();
    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
        // The try also covers the forward to adapterAdReward, so an exception raised there is
        // printed and does not propagate back into the SDK's call.
        try {
            TZLog.high(TAG + "onRewardAdRewarded");
            if (rewardSetting != null) {
                rewardSetting.adapterAdReward(sdkSupplier);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



}
