/*
 * Binds to the Play Store billing service and reports setup to the listener as an IabResult: 0
 * when a binder arrives, 3 when it is null or binding is refused. handleActivityResult returns
 * true only for a nonzero RESPONSE_CODE, logging it when debug logging is on, and dispose unbinds
 * what startSetup bound.
 */
package com.renvetra.ctrlcv.inapp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	Context mContext;
	boolean mDebugLog;
	ServiceConnection mServiceConn;

	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx.getApplicationContext();
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				listener.onIabSetupFinished(new IabResult(service == null ? 3 : 0));
			}
		};
		Intent serviceIntent = new Intent(
				"com.android.vending.billing.InAppBillingService.BIND")
				.setPackage("com.android.vending");
		if (!mContext.bindService(serviceIntent, mServiceConn,
				Context.BIND_AUTO_CREATE)) {
			// Dropping the refused connection keeps dispose from unbinding something that was
			// never bound.
			mServiceConn = null;
			listener.onIabSetupFinished(new IabResult(3));
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A result without RESPONSE_CODE reads as 0, which gives false.
		int response = data.getIntExtra("RESPONSE_CODE", 0);
		if (response == 0)
			return false;
		if (mDebugLog)
			Log.d("IabHelper", "Purchase failed, response: " + response);
		return true;
	}

	public void dispose() {
		if (mServiceConn != null)
			mContext.unbindService(mServiceConn);
		mServiceConn = null;
	}
}
