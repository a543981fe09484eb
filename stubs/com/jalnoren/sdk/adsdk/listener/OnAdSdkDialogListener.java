// Stand-in for the ad SDK (an ad service, not served): what a dialog ad reports.
package com.jalnoren.sdk.adsdk.listener;

public interface OnAdSdkDialogListener extends OnAdSdkBaseListener {
}
