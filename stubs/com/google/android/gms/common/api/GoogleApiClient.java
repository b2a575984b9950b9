// Stand-in for Play services' API client: connect() signs in on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(android.os.Bundle connectionHint);
	}

	public static class Builder {
		GoogleApiClient mClient = new GoogleApiClient();

		public Builder(Context context, ConnectionCallbacks callbacks) {
			mClient.mCallbacks = callbacks;
		}

		public GoogleApiClient build() {
			return mClient;
		}
	}

	ConnectionCallbacks mCallbacks;
	boolean mConnected;

	/**
	 * Always connects on the next main-looper turn; the real client may instead report a failure.
	 */
	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mConnected = true;
				Log.i("GoogleApiClient", "signed in");
				mCallbacks.onConnected(null);
			}
		});
	}

	public boolean isConnected() {
		return mConnected;
	}
}
