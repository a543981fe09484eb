// Stand-in for the OAID device service (not served): answers with the OAID this device holds in its
// secure settings under "oaid", or "" when it holds none.
package oaid.helper.device.support.core;

import android.content.Context;
import android.provider.Settings;

import com.lt.plugin.ResultCallback;

public final class OaidProvider {
    private static final String SETTING = "oaid";

    private OaidProvider() {
    }

    public static void getOaid(Context context, ResultCallback<String> callback) {
        String oaid = Settings.Secure.getString(context.getContentResolver(), SETTING);
        callback.onResult(oaid == null ? "" : oaid);
    }
}
