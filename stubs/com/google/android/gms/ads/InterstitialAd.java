// Stand-in for AdMob's interstitial: loads at once and logs the ad as shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	String mAdUnitId;
	AdListener mAdListener;
	boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		Log.i("InterstitialAd", "shown " + mAdUnitId);
		mLoaded = false;
		mAdListener.onAdClosed();
	}
}
