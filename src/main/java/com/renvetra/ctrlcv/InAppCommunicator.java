/*
 * Drives Google Play in-app billing through the version 3 service interface and an IabHelper.
 * bindInApp binds the service and sets up the helper; once setup ends, AlreadyPurchaseItems lists
 * owned products. It keeps those registered with addNoConsume in the semicolon-separated buyItems
 * string and consumes every other one. Buy starts a purchase with request code 1001, and
 * AppActivity.onActivityResult hands the result to buyCallBack, which reports the product to
 * native code and rescans owned items. setActivity must run before addNoConsume, because it
 * creates the list.
 */
package com.renvetra.ctrlcv;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.renvetra.ctrlcv.inapp.IabHelper;
import com.renvetra.ctrlcv.inapp.IabResult;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppCommunicator {
	static IabHelper mHelper;
	static AppActivity mActivity;

	static IabHelper getHelper() {
		return mHelper;
	}

	static void setActivity(AppActivity activity) {
		mActivity = activity;
		nocs = new Vector<String>();
	}

	static void addNoConsume(String str) {
		nocs.addElement(str);
	}

	static Vector<String> nocs;

	static IInAppBillingService mService;
	static String buyItems = "";

	static int item_count = 0;
	/**
	 * mService is filled only when this connection's callback fires, asynchronously after
	 * bindService, and is cleared on disconnect. Every method below that calls the service depends
	 * on that having happened.
	 */
	static public ServiceConnection mServiceConn = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IInAppBillingService.Stub.asInterface(service);
		}
	};

	public static void bindInApp(final String key) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mActivity.bindService(new Intent(
						"com.android.vending.billing.InAppBillingService.BIND")
						.setPackage("com.android.vending"),
						mServiceConn, Context.BIND_AUTO_CREATE);

				mHelper = new IabHelper(mActivity, key);
				mHelper.enableDebugLogging(true);
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {
						if (!result.isSuccess()) {
							Log.v("inapp", "fail");
						}
						// Runs even when setup failed, since the scan uses mService rather than
						// the helper.
						AlreadyPurchaseItems();
					}
				});
			}
		});
	}

	public static void AlreadyPurchaseItems() {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					// A null continuation token requests only the first page of owned items.
					Bundle ownedItems = mService.getPurchases(3,
							mActivity.getPackageName(), "inapp", null);
					int response = ownedItems.getInt("RESPONSE_CODE");
					if (response == 0) {
						ArrayList<String> purchaseDataList = ownedItems
								.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
						String[] tokens = new String[purchaseDataList.size()];
						String purchaseData = "";
						for (int i = 0; i < purchaseDataList.size(); i++) {
							purchaseData = purchaseDataList.get(i);

							JSONObject jo = new JSONObject(purchaseData);
							// Non-consumable items are collected; all others get consumed
							boolean is_consume = false;
							// is_consume becomes true when the product id matches an entry in
							// nocs. For example, with nocs holding x and owned products x and y,
							// buyItems gains "x;" and y's purchase token is consumed.
							for (int index = 0; index < nocs.size(); index++) {
								if (jo.getString("productId").equals(
										nocs.elementAt(index))) {
									is_consume = true;
									// Nothing resets buyItems, so each scan appends the kept ids
									// again.
									buyItems += jo.getString("productId");
									buyItems += ";";
									break;
								}
							}
							if (!is_consume) {
								tokens[i] = jo.getString("purchaseToken");
								mService.consumePurchase(3,
										mActivity.getPackageName(), tokens[i]);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static String getBuyKeyArray() {
		return buyItems;
	}

	public static void Buy(final String key) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					// The last argument is the developer payload; if no BUY_INTENT comes back, the
					// call does nothing.
					Bundle buyIntentBundle = mService.getBuyIntent(3,
							mActivity.getPackageName(), key, "inapp", "buy");
					PendingIntent pendingIntent = buyIntentBundle
							.getParcelable("BUY_INTENT");
					if (pendingIntent != null) {
						mActivity.startIntentSenderForResult(
								pendingIntent.getIntentSender(), 1001,
								new Intent(), 0, 0, 0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void buyCallBack(int requestCode, int resultCode, Intent data)
			throws JSONException {
		data.getIntExtra("RESPONSE_CODE", 0);
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		data.getStringExtra("INAPP_DATA_SIGNATURE");
		// purchaseData is reused to hold the product id: a purchase JSON whose productId is x
		// passes x to buySuccess.
		JSONObject jo = new JSONObject(purchaseData);
		purchaseData = jo.getString("productId");
		buySuccess(purchaseData);
		// Rescanning consumes the new purchase unless its id is in nocs; in that case it is
		// appended to buyItems instead.
		AlreadyPurchaseItems();
	}

	public static void onDestroy() {
		// Only the helper is released; nulling it makes a repeated call skip dispose.
		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
	}

	static native void buySuccess(String itemName);
}
