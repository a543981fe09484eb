/*
 * Drives the Sigmob full-screen and reward adapters under Robolectric and checks what they report.
 * Every onAdFailed code lands in the failures list in the order reported, through the one shared
 * Listener, and the tests compare that list's string form. TZLog lines are read back through
 * ShadowLog to count initialization starts and to check log levels. TZBaseSetting reads
 * AdSdk.getAppId() when an ad is constructed, so each ad sees the app id from the latest
 * AdSdk.init. The reward adapters here rely on the init done by the full-screen helper just before
 * them.
 */
package com.jalnoren.sdk.adsdk.manager.plat.sig;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Log;

import com.jalnoren.sdk.adsdk.AdInitConfig;
import com.jalnoren.sdk.adsdk.AdSdk;
import com.jalnoren.sdk.adsdk.AdSdkFullScreen;
import com.jalnoren.sdk.adsdk.AdSdkReward;
import com.jalnoren.sdk.adsdk.listener.OnAdSdkFullScreenListener;
import com.jalnoren.sdk.adsdk.listener.OnAdSdkRewardListener;
import com.jalnoren.sdk.adsdk.manager.model.AdError;
import com.jalnoren.sdk.adsdk.manager.utils.TZLog;
import com.sigmob.windad.WindAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SigAdaptersTest {
    /**
     * The activity gets a full create/start/resume setup, and the SoftReference wraps it because
     * that is the form the adapter constructors take.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SoftReference<Activity> reference = new SoftReference<>(activity);
    /**
     * Holds the codes from onAdFailed in the order they are reported; assertions compare its
     * toString form, such as "[9901, 9901]".
     */
    private final List<String> failures = new ArrayList<>();
    private final Listener listener = new Listener();

    /**
     * AdSdk.init must come before the AdSdkFullScreen is built, because the base constructor
     * copies the current app id into its supplier; the tests that pass an empty appId here expect
     * 9901.
     */
    private SigFullScreenVideoAdapter fullScreenAdapter(String appId, String adId) {
        AdSdk.init(activity, new AdInitConfig.Builder().appId(appId).build());
        return new SigFullScreenVideoAdapter(reference, new AdSdkFullScreen(activity, adId, listener));
    }

    /**
     * Counts TZLog lines whose text contains the marker message; the tests read this as the number
     * of times initialization started.
     */
    private long starts() {
        return ShadowLog.getLogsForTag(TZLog.TAG).stream().filter(log -> log.msg.contains("开始初始化SDK")).count();
    }

    @Test
    public void initSigStartsSigmobOncePerAppId() {
        // With an empty app id, initSig is expected to report 9901 and to log no start.
        SigUtil.Companion.initSig(fullScreenAdapter("", "f1"));
        assertEquals("[9901]", failures.toString());
        assertEquals(0, starts());
        // The repeated app-a call adds no start, and app-b then adds one, for two in all.
        SigUtil.Companion.initSig(fullScreenAdapter("app-a", "f1"));
        SigUtil.Companion.initSig(fullScreenAdapter("app-a", "f1"));
        assertEquals(1, starts());
        SigUtil.Companion.initSig(fullScreenAdapter("app-b", "f1"));
        assertEquals(2, starts());
        // zoomOut on a fresh SigUtil is expected to leave an ERROR-level entry as the last TZLog
        // line.
        new SigUtil().zoomOut(activity);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag(TZLog.TAG).get(ShadowLog.getLogsForTag(TZLog.TAG).size() - 1).type);
    }

    @Test
    public void videoNotReadyAtShowFailsWith9903() {
        // With an empty ad id, each adapter's load-then-show pair is expected to add 600101 and
        // then 9903, for both the full-screen and the reward adapter.
        SigFullScreenVideoAdapter full = fullScreenAdapter("app-c", "");
        full.doLoadAD();
        full.doShowAD();
        SigRewardVideoAdapter reward = new SigRewardVideoAdapter(reference, new AdSdkReward(activity, "", listener));
        reward.doLoadAD();
        reward.doShowAD();
        assertEquals("[600101, 9903, 600101, 9903]", failures.toString());
    }

    @Test
    public void failedInitLoadsNothing() {
        // After init fails on an empty app id, each load is expected to report only 9901, with
        // just two TZLog lines written in all.
        fullScreenAdapter("", "f1").doLoadAD();
        new SigRewardVideoAdapter(reference, new AdSdkReward(activity, "r1", listener)).doLoadAD();
        assertEquals("[9901, 9901]", failures.toString());
        assertEquals(2, ShadowLog.getLogsForTag(TZLog.TAG).size());
    }

    @Test
    public void playErrorIsReported() {
        // The play-error callbacks are called directly, and each WindAdError code is expected to
        // reach onAdFailed unchanged.
        fullScreenAdapter("app-d", "f1").onInterstitialAdPlayError(new WindAdError("600200", "play failed"), "f1");
        new SigRewardVideoAdapter(reference, new AdSdkReward(activity, "r1", listener)).onRewardAdPlayError(new WindAdError("600201", "play failed"), "r1");
        assertEquals("[600200, 600201]", failures.toString());
    }

    /**
     * One listener serves both adapter kinds; only onAdFailed records anything.
     */
    private final class Listener implements OnAdSdkFullScreenListener, OnAdSdkRewardListener {
        @Override
        public void onAdFailed(AdError adError) {
            failures.add(adError.code);
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoSkipped() {
        }

        @Override
        public void onVideoSkip() {
        }

        @Override
        public void onAdReward() {
        }

        @Override
        public void onAdSucceed() {
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdExposure() {
        }
    }
}
