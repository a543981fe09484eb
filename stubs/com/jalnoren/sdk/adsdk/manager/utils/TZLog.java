// Stand-in for the ad SDK (an ad service, not served): its log, under the tag TZLog.
package com.jalnoren.sdk.adsdk.manager.utils;

import android.util.Log;

public final class TZLog {
    public static final String TAG = "TZLog";

    private TZLog() {
    }

    public static void simple(String msg) {
        Log.i(TAG, msg);
    }

    public static void high(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
