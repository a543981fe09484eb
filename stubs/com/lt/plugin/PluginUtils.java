// Stand-in for the app shell (not served): helpers the plug-ins call.
package com.lt.plugin;

import android.app.Activity;
import android.view.View;

public final class PluginUtils {
    private PluginUtils() {
    }

    public static void sendResult(int code, Object data, PluginCallback callback) {
        if (callback != null)
            callback.callback(code, data);
    }

    public static void sendResult(Object data, PluginCallback callback) {
        sendResult(0, data, callback);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /** Whether the activity can still take part in a call. */
    public static boolean isAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
