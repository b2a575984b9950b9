/*
 * Builds a GoogleApiClient with this helper as its connection callback and passes each completed
 * connection to the listener as onSignInSucceeded. A sign-in request calls connect whenever the
 * client is not yet connected, including while a connect is still pending.
 */
package com.renvetra.ctrlcv.gpgs;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper implements GoogleApiClient.ConnectionCallbacks {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	GoogleApiClient mGoogleApiClient;
	GameHelperListener mListener;

	public GameHelper(Activity activity, GameHelperListener listener) {
		mListener = listener;
		mGoogleApiClient = new GoogleApiClient.Builder(activity, this).build();
	}

	public GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	public void beginUserInitiatedSignIn() {
		if (!mGoogleApiClient.isConnected())
			mGoogleApiClient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		mListener.onSignInSucceeded();
	}
}
