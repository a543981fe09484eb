/*
 * Bridges script calls to an ad SDK: each banner, dialog, full-screen or reward call creates a new
 * ad object, and its listener callbacks are relayed through sendEvent as events named by ad kind,
 * e.g. "reward" with "onAdReward". Once an ad has been started the plugin callback gets status 0
 * straight after loadAndShow, before the outcome, so callers must watch events for success or
 * failure. initApplication has to run before showSplash, which launches nothing until the SDK is
 * initialised. The banner container id in bannerViewId is shared by all banner calls, so a later
 * call replaces or removes the same view.
 */
package com.lt.plugin.tz;

import android.Manifest;
import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnoren.sdk.adsdk.AdInitConfig;
import com.jalnoren.sdk.adsdk.AdSdk;
import com.jalnoren.sdk.adsdk.AdSdkBanner;
import com.jalnoren.sdk.adsdk.AdSdkDialog;
import com.jalnoren.sdk.adsdk.AdSdkFullScreen;
import com.jalnoren.sdk.adsdk.AdSdkReward;
import com.jalnoren.sdk.adsdk.listener.OnAdSdkBannerListener;
import com.jalnoren.sdk.adsdk.listener.OnAdSdkDialogListener;
import com.jalnoren.sdk.adsdk.listener.OnAdSdkFullScreenListener;
import com.jalnoren.sdk.adsdk.listener.OnAdSdkRewardListener;
import com.jalnoren.sdk.adsdk.manager.model.AdError;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.JsonUtils;
import com.lt.plugin.PermissionCallback;
import com.lt.plugin.PluginBase;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.SplashActivityBase;
import com.lt.plugin.SplashPlugin;
import com.lt.plugin.tz.model.AdParams;
import com.lt.plugin.tz.model.BannerParams;

import org.json.JSONObject;

public class Tz extends PluginBase implements IPluginApplicationInit, SplashPlugin {
    /**
     * Starts at -1, so the first banner() call assigns a generated id to the banner container.
     */
    private int bannerViewId = -1;
    /**
     * Set only by initApplication; showSplash returns false while it is false.
     */
    private boolean sdkInitialized = false;

    /**
     * One entry point for both showing or replacing a banner and, with the remove flag, taking it
     * down.
     */
    public void banner(JSONObject param, final ActivityBase activity, PluginCallback callback) {
        BannerParams params = JsonUtils.fromJson(param.toString(), BannerParams.class);
        if (params == null)
            return;
        // A bottom key forces bottom anchoring even when top is also given, because showBanner
        // treats any negative top as the bottom case.
        if (param.has("bottom"))
            params.top = -1;
        if (bannerViewId < 0)
            bannerViewId = PluginUtils.generateViewId();
        // Removal sends onAdClose only when a banner view was actually attached, but always
        // answers status 0.
        if (params.remove) {
            ViewGroup container = activity.getContentLayout();
            if (container != null) {
                View bannerLayout = container.findViewById(bannerViewId);
                if (bannerLayout != null) {
                    container.removeView(bannerLayout);
                    sendEvent("banner", "onAdClose", "");
                }
            }
            PluginUtils.sendResult(0, "", callback);
            return;
        }
        showBanner(activity, params, callback);
    }

    /**
     * Status 0 is sent right after the load starts; if the JSON does not map to AdParams, the
     * method returns without sending any result.
     */
    public void dialog(JSONObject param, ActivityBase activity, PluginCallback callback) {
        AdParams params = JsonUtils.fromJson(param.toString(), AdParams.class);
        if (params == null)
            return;
        new AdSdkDialog(activity, params.adId, new OnAdSdkDialogListener() {
            @Override
            public void onAdFailed(AdError adError) {
                // The failure detail is the AdError text, or null when the SDK passes no error.
                sendEvent("dialog", "onAdFailed", adError != null ? adError.toString() : null);
            }

            @Override
            public void onAdSucceed() {
                sendEvent("dialog", "onAdSucceed", null);
            }

            @Override
            public void onAdClicked() {
                sendEvent("dialog", "onAdClicked", null);
            }

            @Override
            public void onAdClose() {
                sendEvent("dialog", "onAdClose", null);
            }

            @Override
            public void onAdExposure() {
                sendEvent("dialog", "onAdExposure", null);
            }
        }).loadAndShow();
        PluginUtils.sendResult(0, "", callback);
    }

    /**
     * Same flow as dialog, with the video cached, complete and skipped callbacks also forwarded
     * under "fullscreen".
     */
    public void fullscreen(JSONObject param, ActivityBase activity, PluginCallback callback) {
        AdParams params = JsonUtils.fromJson(param.toString(), AdParams.class);
        if (params == null)
            return;
        new AdSdkFullScreen(activity, params.adId, new OnAdSdkFullScreenListener() {
            @Override
            public void onVideoCached() {
                sendEvent("fullscreen", "onVideoCached", null);
            }

            @Override
            public void onVideoComplete() {
                sendEvent("fullscreen", "onVideoComplete", null);
            }

            @Override
            public void onVideoSkipped() {
                sendEvent("fullscreen", "onVideoSkipped", null);
            }

            @Override
            public void onAdFailed(AdError adError) {
                sendEvent("fullscreen", "onAdFailed", adError != null ? adError.toString() : null);
            }

            @Override
            public void onAdSucceed() {
                sendEvent("fullscreen", "onAdSucceed", null);
            }

            @Override
            public void onAdClicked() {
                sendEvent("fullscreen", "onAdClicked", null);
            }

            @Override
            public void onAdClose() {
                sendEvent("fullscreen", "onAdClose", null);
            }

            @Override
            public void onAdExposure() {
                sendEvent("fullscreen", "onAdExposure", null);
            }
        }).loadAndShow();
        PluginUtils.sendResult(0, "", callback);
    }

    /**
     * Requests phone state, storage write and fine location together and answers with JSON holding
     * allowAll and neverAsk from the combined result.
     */
    public void requestPermissionIfNecessary(JSONObject param, ActivityBase activity, PluginCallback callback) {
        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        activity.requestPermissions(new PermissionCallback<Boolean, Boolean>() {
            @Override
            public void onResult(Boolean allGranted, Boolean neverAsk) {
                JsonUtils.JsonBuilder builder = JsonUtils.createBuilder(2);
                builder.put("allowAll", allGranted);
                builder.put("neverAsk", neverAsk);
                PluginUtils.sendResult(builder.build(), callback);
            }
        }, permissions);
    }

    /**
     * Same flow as dialog; the reward itself reaches the script only as the "reward"/"onAdReward"
     * event, since status 0 is sent before the ad plays.
     */
    public void reward(JSONObject param, ActivityBase activity, PluginCallback callback) {
        AdParams params = JsonUtils.fromJson(param.toString(), AdParams.class);
        if (params == null)
            return;
        new AdSdkReward(activity, params.adId, new OnAdSdkRewardListener() {
            @Override
            public void onVideoCached() {
                sendEvent("reward", "onVideoCached", null);
            }

            @Override
            public void onVideoComplete() {
                sendEvent("reward", "onVideoComplete", null);
            }

            @Override
            public void onVideoSkip() {
                sendEvent("reward", "onVideoSkip", null);
            }

            @Override
            public void onAdReward() {
                sendEvent("reward", "onAdReward", null);
            }

            @Override
            public void onAdFailed(AdError adError) {
                sendEvent("reward", "onAdFailed", adError != null ? adError.toString() : null);
            }

            @Override
            public void onAdSucceed() {
                sendEvent("reward", "onAdSucceed", null);
            }

            @Override
            public void onAdClicked() {
                sendEvent("reward", "onAdClicked", null);
            }

            @Override
            public void onAdClose() {
                sendEvent("reward", "onAdClose", null);
            }

            @Override
            public void onAdExposure() {
                sendEvent("reward", "onAdExposure", null);
            }
        }).loadAndShow();
        PluginUtils.sendResult(0, "", callback);
    }

    @Override
    public void initApplication(Application application) {
        // The SDK app id comes from a string resource, so each build carries its own value.
        String appId = application.getString(R.string.p_tz_appid);
        AdSdk.init(application, new AdInitConfig.Builder().appId(appId).build());
        sdkInitialized = true;
    }

    /**
     * Reuses the container found under bannerViewId by detaching it and keeping its layout params,
     * so repeated calls move or refill one banner instead of stacking new ones.
     */
    private void showBanner(final ActivityBase activity, BannerParams params, final PluginCallback callback) {
        final ViewGroup container = activity.getContentLayout();
        if (container == null)
            return;
        FrameLayout.LayoutParams lp;
        FrameLayout layout = container.findViewById(bannerViewId);
        if (layout == null) {
            // A new container starts horizontally centred; a bottom anchor below keeps the centring.
            layout = (FrameLayout) View.inflate(activity, R.layout.plg_general_native, null);
            layout.setId(bannerViewId);
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            // Detached here and added back only in onAdSucceed, so a replaced banner disappears
            // while the new ad loads and stays gone if that load fails.
            container.removeView(layout);
            lp = (FrameLayout.LayoutParams) layout.getLayoutParams();
        }
        if (params.top >= 0)
            lp.topMargin = JsonUtils.dpToPx(activity, params.top);
        else {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.bottomMargin = JsonUtils.dpToPx(activity, Math.max(params.bottom, 0));
        }
        // Negative tops clamp to a zero top margin, e.g. top = -1, bottom = 20 gives gravity
        // BOTTOM|CENTER_HORIZONTAL, bottomMargin dpToPx(20) and topMargin 0, while top = 50 gives
        // topMargin dpToPx(50).
        lp.topMargin = JsonUtils.dpToPx(activity, Math.max(params.top, 0));
        // Final copies let the listener attach exactly this container with these params.
        final ViewGroup contentGroup = layout;
        final FrameLayout.LayoutParams layoutParams = lp;
        new AdSdkBanner(activity, params.adId, layout, new OnAdSdkBannerListener() {
            @Override
            public void onAdFailed(AdError adError) {
                sendEvent("banner", "onAdFailed", adError != null ? adError.toString() : null);
            }

            @Override
            public void onAdSucceed() {
                // Attach the banner container only once it has content
                if (container.findViewById(bannerViewId) == null)
                    container.addView(contentGroup, layoutParams);
                sendEvent("banner", "onAdSucceed", "");
            }

            @Override
            public void onAdClicked() {
                sendEvent("banner", "onAdClicked", "");
            }

            @Override
            public void onAdClose() {
                // Closing detaches the container but keeps bannerViewId, so the next banner call
                // inflates a fresh container under the same id.
                container.removeView(contentGroup);
                sendEvent("banner", "onAdClose", "");
            }

            @Override
            public void onAdExposure() {
                sendEvent("banner", "onAdExposure", "");
            }
        }).loadAndShow();

        PluginUtils.sendResult(0, "", callback);
    }

    @Override
    public boolean showSplash(ActivityBase activity) {
        // Returns false, meaning no splash was launched, while the SDK is not initialised or when
        // the splash ad id string is empty.
        if (!sdkInitialized)
            return false;
        String adId = activity.getString(R.string.p_tz_splash_uid);
        if (TextUtils.isEmpty(adId))
            return false;
        // The bottom flag is read from a boolean resource through TzResourceIds, and 5000 is the
        // timeout value SplashActivity.loadAd later receives.
        SplashActivityBase.launch(activity, SplashActivity.class, activity.getResources().getBoolean(TzResourceIds.p_tz_bottom), 5000, adId);
        return true;
    }
}
