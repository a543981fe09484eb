/*
 * Exercises the Tz plugin through the same reflective (JSONObject, ActivityBase, PluginCallback)
 * entry points a host uses. Callback results are recorded as "code data" and listener events as
 * "type event data". Each test gets a fresh ActivityBase from setUp. Banner, dialog, fullscreen,
 * reward and permission calls are checked by the events they raise and the views or dialogs they
 * leave. showSplash is checked by the SplashActivity intent it starts and by when that activity
 * finishes.
 */
package com.lt.plugin.tz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnoren.sdk.adsdk.AdInitConfig;
import com.jalnoren.sdk.adsdk.AdSdk;
import com.jalnoren.sdk.adsdk.manager.TZAdsManger;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.JsonUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TzTest {
    private final List<String> events = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private final Application application = RuntimeEnvironment.getApplication();
    private final Tz tz = new Tz();
    private ActivityBase activity;

    @Before
    public void setUp() {
        // Null data is dropped; any other data is appended after a space. Banner events therefore
        // end in a space, because their data is an empty string, while dialog and video events
        // carry null and do not.
        tz.setEventListener((type, event, data) -> events.add(type + " " + event + (data == null ? "" : " " + data)));
        activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
    }

    /**
     * Finds the plugin method by name so a test can name it as a string; the callback records the
     * code and data.
     */
    private void call(String method, String json) throws Exception {
        Tz.class.getMethod(method, JSONObject.class, ActivityBase.class, com.lt.plugin.PluginCallback.class)
                .invoke(tz, new JSONObject(json), activity, (com.lt.plugin.PluginCallback) (code, data) -> results.add(code + " " + data));
    }

    /**
     * Asserts the banner container is the content layout's only child and has a positive id, then
     * returns its FrameLayout params.
     */
    private FrameLayout.LayoutParams bannerParams() {
        ViewGroup content = activity.getContentLayout();
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).getId() > 0);
        return (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
    }

    @Test
    public void initApplicationStartsTheSdkWithTheAppIdAndAllowsSplash() throws Exception {
        // AdSdk is started with no app id first, and showSplash is expected to refuse until
        // initApplication has run.
        AdSdk.init(application, new AdInitConfig.Builder().build());
        assertFalse(tz.showSplash(activity));
        tz.initApplication(application);
        // After the fullscreen call has gone through the Sigmob setup, TZAdsManger's lastSIGAID is
        // expected to hold the p_tz_appid resource.
        call("fullscreen", "{\"adId\":\"f1\"}");
        assertEquals(application.getString(R.string.p_tz_appid), TZAdsManger.getInstance().lastSIGAID);
        assertTrue(tz.showSplash(activity));
    }

    @Test
    public void bannerAnchorsAtTopThenBottomInOneContainer() throws Exception {
        tz.initApplication(application);
        // A top of 20 dp gives CENTER_HORIZONTAL gravity with topMargin dpToPx(20). The later
        // bottom of 30 dp keeps the same container id, switches to BOTTOM|CENTER_HORIZONTAL with
        // bottomMargin dpToPx(30), and resets topMargin to 0.
        call("banner", "{\"adId\":\"b1\",\"top\":20}");
        assertEquals("[0 ]", results.toString());
        assertEquals("[banner onAdSucceed , banner onAdExposure ]", events.toString());
        FrameLayout.LayoutParams lp = bannerParams();
        assertEquals(Gravity.CENTER_HORIZONTAL, lp.gravity);
        assertEquals(JsonUtils.dpToPx(activity, 20), lp.topMargin);
        int id = activity.getContentLayout().getChildAt(0).getId();

        call("banner", "{\"adId\":\"b2\",\"bottom\":30}");
        lp = bannerParams();
        assertEquals(id, activity.getContentLayout().getChildAt(0).getId());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, lp.gravity);
        assertEquals(JsonUtils.dpToPx(activity, 30), lp.bottomMargin);
        assertEquals(0, lp.topMargin);
    }

    @Test
    public void bannerRemoveClosesOnlyAShownBanner() throws Exception {
        // remove with no banner shown still answers 0 and raises no event. After a banner is
        // shown, remove empties the content layout and ends with onAdClose.
        call("banner", "{\"remove\":true}");
        assertEquals("[0 ]", results.toString());
        assertTrue(events.isEmpty());
        call("banner", "{\"adId\":\"b1\"}");
        call("banner", "{\"remove\":true}");
        assertEquals(0, activity.getContentLayout().getChildCount());
        assertEquals("banner onAdClose ", events.get(events.size() - 1));
    }

    @Test
    public void dialogShowsTheAdInADialog() throws Exception {
        // The dialog call answers 0, raises succeed then exposure, and leaves the latest dialog
        // showing.
        call("dialog", "{\"adId\":\"d1\"}");
        assertEquals("[0 ]", results.toString());
        assertEquals("[dialog onAdSucceed, dialog onAdExposure]", events.toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fullscreenPlaysThroughTheSigAdapterOrFails() throws Exception {
        tz.initApplication(application);
        // With an app id set, a full-screen play reports succeed, cached, exposure, complete and
        // close in that order. An empty ad id instead yields exactly one onAdFailed event, whose
        // data starts with '['.
        call("fullscreen", "{\"adId\":\"f1\"}");
        assertEquals("[fullscreen onAdSucceed, fullscreen onVideoCached, fullscreen onAdExposure, fullscreen onVideoComplete, fullscreen onAdClose]", events.toString());
        events.clear();
        call("fullscreen", "{\"adId\":\"\"}");
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("fullscreen onAdFailed ["));
    }

    @Test
    public void rewardPlaysThroughTheSigAdapterAndRewards() throws Exception {
        tz.initApplication(application);
        // The reward play follows the full-screen order but adds onAdReward between complete and
        // close.
        call("reward", "{\"adId\":\"r1\"}");
        assertEquals("[0 ]", results.toString());
        assertEquals("[reward onAdSucceed, reward onVideoCached, reward onAdExposure, reward onVideoComplete, reward onAdReward, reward onAdClose]", events.toString());
    }

    @Test
    public void requestPermissionIfNecessaryReportsARefusal() throws Exception {
        // Three permissions are expected, READ_PHONE_STATE first. Refusing only the second is
        // expected to give allowAll false and neverAsk true.
        call("requestPermissionIfNecessary", "{}");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        assertEquals(3, request.requestedPermissions.length);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("[0 {\"allowAll\":false,\"neverAsk\":true}]", results.toString());
    }

    @Test
    public void showSplashOpensTheSplashUntilTheAdCloses() {
        tz.initApplication(application);
        // The intent is expected to name SplashActivity and carry bottom=true. The splash shows
        // "Ad " plus the p_tz_splash_uid resource, and 4 seconds of main-looper time are enough
        // for it to finish.
        assertTrue(tz.showSplash(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("bottom", false));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The first child of content is the splash root; its first child is a layout whose first
        // child is the ad text.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        TextView ad = (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        assertEquals("Ad " + application.getString(R.string.p_tz_splash_uid), ad.getText().toString());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClickEndsTheSplash() {
        tz.initApplication(application);
        tz.showSplash(activity);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(splash.isFinishing());
    }
}
