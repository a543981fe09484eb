/*
 * Exposes two script-callable actions that report device identifiers: imei answers with a
 * comma-joined list of telephony ids, and oaid answers with an id from OaidProvider. Each action
 * hands its work to a load method that takes a ResultCallback, so other code can reuse the lookup
 * without a plugin callback. loadImei first asks for READ_PHONE_STATE and builds its list inside
 * the permission result. loadOaid keeps the first non-null provider answer in cachedOaid and
 * returns it on later calls to the same instance.
 */
package com.lt.plugin.imei;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.JsPlugin;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import oaid.helper.device.support.core.OaidProvider;

import org.json.JSONObject;

public class Imei implements JsPlugin {
    /**
     * Null means not fetched yet; a null provider answer leaves it null, so the next loadOaid call
     * queries OaidProvider again.
     */
    private String cachedOaid = null;

    /**
     * Sends status 0 with the joined id string; an empty string covers no readable ids, denied
     * permission and an unavailable activity alike.
     */
    public void imei(JSONObject param, ActivityBase activity, PluginCallback callback) {
        loadImei(activity, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                PluginUtils.sendResult(0, result, callback);
            }
        });
    }

    /**
     * Unlike imei, the result is sent without a status code.
     */
    public void oaid(JSONObject param, ActivityBase activity, PluginCallback callback) {
        loadOaid(activity, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                PluginUtils.sendResult(result, callback);
            }
        });
    }

    /**
     * Answers with an empty string at once when the activity is not available; otherwise the
     * answer comes only from inside the permission listener.
     */
    public void loadImei(final ActivityBase activity, final ResultCallback<String> callback) {
        if (!PluginUtils.isAvailable(activity)) {
            if (callback != null) {
                callback.onResult("");
            }
            return;
        }
        activity.requestPermission(new ActivityBase.PermissionResultListener() {
            @SuppressLint("HardwareIds")
            @Override
            public void onResult(boolean result) {
                List<String> ids = null;
                if (result) {
                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    // Permission is checked again before any TelephonyManager call, because the
                    // getDeviceId and getImei reads need READ_PHONE_STATE; if this fails ids stays
                    // null and the result is empty.
                    if (tm != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        ids = new ArrayList<String>(3);
                        // From Android Q on, all device id reads are skipped, so on those versions
                        // only the Android ID fallback can fill the list.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            // Every read is de-duplicated with contains, e.g. getDeviceId() = A,
                            // getDeviceId(0) = A, getDeviceId(1) = B gives [A, B], not [A, A, B].
                            try {
                                String deviceId = tm.getDeviceId();
                                if (!TextUtils.isEmpty(deviceId)) {
                                    ids.add(deviceId);
                                }
                                // Slot-indexed getDeviceId is only called from M on, and slots 0,
                                // 1 and 2 are tried.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    deviceId = tm.getDeviceId(0);
                                    if (!TextUtils.isEmpty(deviceId) && !ids.contains(deviceId)) {
                                        ids.add(deviceId);
                                    }
                                    deviceId = tm.getDeviceId(1);
                                    if (!TextUtils.isEmpty(deviceId) && !ids.contains(deviceId)) {
                                        ids.add(deviceId);
                                    }
                                    deviceId = tm.getDeviceId(2);
                                    if (!TextUtils.isEmpty(deviceId) && !ids.contains(deviceId)) {
                                        ids.add(deviceId);
                                    }
                                }
                                // getImei is only called from O on, with the default slot and then
                                // slots 0 to 2, adding only values not already collected.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    deviceId = tm.getImei();
                                    if (!TextUtils.isEmpty(deviceId) && !ids.contains(deviceId)) {
                                        ids.add(deviceId);
                                    }
                                    deviceId = tm.getImei(0);
                                    if (!TextUtils.isEmpty(deviceId) && !ids.contains(deviceId)) {
                                        ids.add(deviceId);
                                    }
                                    deviceId = tm.getImei(1);
                                    if (!TextUtils.isEmpty(deviceId) && !ids.contains(deviceId)) {
                                        ids.add(deviceId);
                                    }
                                    deviceId = tm.getImei(2);
                                    if (!TextUtils.isEmpty(deviceId) && !ids.contains(deviceId)) {
                                        ids.add(deviceId);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception stops the remaining reads but keeps the ids
                                // collected before it, and an empty list still reaches the Android
                                // ID fallback.
                                e.printStackTrace();
                            }
                        }
                        // No device id readable: fall back to the Android ID
                        if (ids.size() == 0) {
                            String androidId = Settings.System.getString(activity.getContentResolver(), Settings.System.ANDROID_ID);
                            if (!TextUtils.isEmpty(androidId)) {
                                ids.add(androidId);
                            }
                        }
                    }
                }
                // Comma-separated list of all collected ids
                String strResult = "";
                if (ids != null && ids.size() > 0) {
                    for (String s : ids) {
                        // The separator is added only once strResult is non-empty, so [A, B]
                        // becomes "A,B" with no leading comma.
                        strResult += (TextUtils.isEmpty(strResult) ? "" : ",") + s;
                    }
                }
                if (callback != null) {
                    callback.onResult(strResult);
                }
            }
        }, R.string.plugin_imei_f, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Returns the cached value synchronously when present; otherwise the answer arrives when
     * OaidProvider calls back, and two calls made before that first answer both query the
     * provider.
     */
    public void loadOaid(final Context context, final ResultCallback<String> callback) {
        if (cachedOaid != null) {
            if (callback != null) {
                callback.onResult(cachedOaid);
            }
            return;
        }
        OaidProvider.getOaid(context, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                cachedOaid = result;
                if (callback != null) {
                    callback.onResult(cachedOaid);
                }
            }
        });
    }
}
