/*
 * Checks the Imei plugin's imei and oaid calls on a Robolectric ActivityBase, collecting each
 * callback as "code data" in results. Each test seeds the Settings.System ANDROID_ID or the
 * Settings.Secure oaid key. Permissions are either granted up front or answered by hand through
 * onRequestPermissionsResult.
 */
package com.lt.plugin.imei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.PluginCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImeiTest {
    private final List<String> results = new ArrayList<>();
    private final PluginCallback callback = (code, data) -> results.add(code + " " + data);
    private final Imei imei = new Imei();
    private final ActivityBase activity = Robolectric.buildActivity(ActivityBase.class).setup().get();
    private final ContentResolver resolver = activity.getContentResolver();

    @Test
    public void imeiGivesTheAndroidIdOnceAllowed() {
        // With READ_PHONE_STATE already granted, the call is expected to answer with code 0 and
        // the seeded Android id, with no prompt answered.
        Settings.System.putString(resolver, Settings.System.ANDROID_ID, "a1b2c3");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        imei.imei(new JSONObject(), activity, callback);
        assertEquals("[0 a1b2c3]", results.toString());
    }

    @Test
    public void imeiGivesNothingAndShowsTheMessageWhenRefused() {
        Settings.System.putString(resolver, Settings.System.ANDROID_ID, "a1b2c3");
        // With no grant, the plugin asks and the test refuses through onRequestPermissionsResult.
        // The callback then gets code 0 with empty data, and the plugin_imei_f message is shown as
        // a toast.
        imei.imei(new JSONObject(), activity, callback);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("[0 ]", results.toString());
        assertEquals(activity.getString(R.string.plugin_imei_f), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oaidIsKeptAfterTheFirstAnswer() {
        // The second call finds OAID-2 in settings yet still answers OAID-1, so the first value
        // read is kept for later calls.
        Settings.Secure.putString(resolver, "oaid", "OAID-1");
        imei.oaid(new JSONObject(), activity, callback);
        Settings.Secure.putString(resolver, "oaid", "OAID-2");
        imei.oaid(new JSONObject(), activity, callback);
        assertEquals("[0 OAID-1, 0 OAID-1]", results.toString());
    }
}
