/*
 * Sets up two kinds of ad when the activity is registered. One is a rewarded ad from Heyzap, whose
 * completion is reported to native code through adComplete. The other is an AdMob interstitial
 * that is reloaded each time it is closed, so one is ready for the next call. setActivity must run
 * before playAd or playInterAd, which otherwise find no activity or interstitial.
 */
package com.renvetra.ctrlcv;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;

public class HeyzapCommunicator {
	static AppActivity mActivity;

	static void setActivity(AppActivity activity) {
		mActivity = activity;
		HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", activity);

		HeyzapAds.OnIncentiveResultListener incentiveResultListener = new HeyzapAds.OnIncentiveResultListener() {
			@Override
			public void onComplete(String tag) {
				adComplete();
			}

			// A rewarded ad that is not completed grants nothing.
			@Override
			public void onIncomplete(String tag) {
			}
		};
		IncentivizedAd.setOnIncentiveResultListener(incentiveResultListener);
		IncentivizedAd.fetch();

		interstitial = new InterstitialAd(mActivity);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
	}

	/**
	 * Implemented in native code through JNI; called only when a rewarded ad finishes.
	 */
	static native void adComplete();

	public static InterstitialAd interstitial;

	public static void playAd() {
		if (IncentivizedAd.isAvailable()) {
			IncentivizedAd.display(mActivity);
		} else {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mActivity,
							"No Ads. Try again after few hours",
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static void playInterAd() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If no interstitial has loaded yet, the call shows nothing.
				if (interstitial.isLoaded())
					interstitial.show();
			}
		});
	}
}
