// Stand-in for Heyzap's rewarded ad: fetch() readies one ad, display() uses it up.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class IncentivizedAd {
	static HeyzapAds.OnIncentiveResultListener sListener;
	static boolean sAvailable;

	public static void setOnIncentiveResultListener(
			HeyzapAds.OnIncentiveResultListener listener) {
		sListener = listener;
	}

	public static void fetch() {
		sAvailable = true;
	}

	public static boolean isAvailable() {
		return sAvailable;
	}

	public static void display(Activity activity) {
		Log.i("IncentivizedAd", "shown");
		sAvailable = false;
		sListener.onComplete("default");
	}
}
