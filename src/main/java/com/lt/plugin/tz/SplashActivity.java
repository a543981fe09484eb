/*
 * Shows a splash ad in the container that SplashActivityBase supplies, reports whether it loaded
 * through onAdResult, and finishes the activity when the ad is closed or clicked; ad exposure is
 * ignored.
 */
package com.lt.plugin.tz;

import android.view.ViewGroup;

import com.jalnoren.sdk.adsdk.AdSdkSplash;
import com.jalnoren.sdk.adsdk.listener.OnAdSdkSplashListener;
import com.jalnoren.sdk.adsdk.manager.model.AdError;
import com.lt.plugin.SplashActivityBase;

public class SplashActivity extends SplashActivityBase {

	@Override
	protected void loadAd(ViewGroup splashContainer, String adId, int timeout) {
		// loadAndShow loads and displays in one step, so onAdSucceed or onAdFailed is the only
		// load outcome passed to the base class.
		new AdSdkSplash(this, adId, splashContainer, new OnAdSdkSplashListener() {
			@Override
			public void onAdSucceed() {
				onAdResult(true);
			}

			@Override
			public void onAdFailed(AdError error) {
				onAdResult(false);
			}

			@Override
			public void onAdClose() {
				finish();
			}

			@Override
			public void onAdClicked() {
				finish();
			}

			@Override
			public void onAdExposure() {

			}
		}).loadAndShow();
	}
}
