// Stand-in for the ad SDK (an ad service, not served): no platform in this project serves dialog
// ads, so it shows a plain placeholder ad in a dialog.
package com.jalnoren.sdk.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.jalnoren.sdk.adsdk.listener.OnAdSdkDialogListener;

public final class AdSdkDialog {
    private final Activity activity;
    private final String adId;
    private final OnAdSdkDialogListener listener;

    public AdSdkDialog(Activity activity, String adId, OnAdSdkDialogListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
    }

    public void loadAndShow() {
        if (AdSdkBanner.failsEmpty(adId, listener))
            return;
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(AdSdkBanner.placeholder(activity, adId, listener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdClose();
            }
        });
        dialog.show();
        listener.onAdSucceed();
        listener.onAdExposure();
    }
}
