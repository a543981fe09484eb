/*
 * Gives the Sigmob adapters a shared start-up step. initSig reads an init flag and the last app ID
 * kept on the TZAdsManger singleton, then starts the SDK with the adapter's app ID and key. It
 * skips the start when the SDK was already started with the same ID and the adapter allows the
 * skip. After a start it records the flag and the ID so later calls can skip. The class also
 * implements the splash zoom-out callback, but only logs that it is unsupported.
 */
package com.jalnoren.sdk.adsdk.manager.plat.sig;

import android.app.Activity;
import android.text.TextUtils;

import com.jalnoren.sdk.adsdk.manager.TZAdsManger;
import com.jalnoren.sdk.adsdk.manager.center.TZBaseSupplierAdapter;
import com.jalnoren.sdk.adsdk.manager.utils.TZLog;
import com.jalnoren.sdk.adsdk.manager.utils.TZSplashPlusManager;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

public final class SigUtil implements TZSplashPlusManager.ZoomCall {

    @Override
    public void zoomOut(Activity activity) {
        //不支持该接口，告知调用者
        TZLog.e("[SigUtil] not support zoomOut");
    }

    /**
     * The single instance the adapters call as SigUtil.Companion.initSig.
     */
    public static final Companion Companion = new Companion();



    public static final class Companion {
        private Companion() {
        }

        /**
         * sig初始化
         *
         * @param adapter sig adapter
         * @return false when init failed and the failure has been reported
         */
        public final boolean initSig(TZBaseSupplierAdapter adapter) {
            try {
                boolean hasSIGInit = TZAdsManger.getInstance().hasSIGInit;
                String lastSIGAID = TZAdsManger.getInstance().lastSIGAID;
                String appID = adapter.getAppID();
                String appKey = adapter.getAppKey();

                // An empty app ID reports code 9901 and aborts init and the caller's load.
                if (TextUtils.isEmpty(appID)) {
                    adapter.handleFailed("9901", "[SigUtil] initAD failed AppID null");
                    TZLog.e("[SigUtil] initAD failed AppID null");
                    return false;
                }
                TZLog.high("[SigUtil.initSIGAccount] Sig appID：" + appID);
                boolean isSameAccount = lastSIGAID.equals(appID);

                // Example: flag set, canOptInit true and last ID equal to appID returns true
                // without calling startWithOptions; a different app ID, or canOptInit false,
                // forces a new start.
                if (hasSIGInit && adapter.canOptInit() && isSameAccount) {
                    return true;
                }

                TZLog.simple("[SigUtil] 开始初始化SDK");

                Activity activity = adapter.getActivity();
                // The SDK is started with the application context taken from the adapter's
                // activity, not with the activity itself.
                WindAds.sharedAds().startWithOptions(activity.getApplicationContext(), new WindAdOptions(appID, appKey));

                TZAdsManger.getInstance().hasSIGInit = true;
                TZAdsManger.getInstance().lastSIGAID = appID;
            } catch (Throwable e) {
                // Any throwable is printed and the method still returns true, so the caller goes
                // on to build and load its request.
                e.printStackTrace();
            }
            return true;
        }


    }


}
