// Stand-in for the Play Store's billing service: owns nothing until a test's purchase().
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInBillingService extends IInAppBillingService.Stub {
	Context mContext;
	LinkedHashMap<String, String> mOwned = new LinkedHashMap<String, String>();
	int mNextToken;

	public StandInBillingService(Context context) {
		mContext = context;
	}

	public Intent purchase(String sku) throws JSONException {
		String token = "token" + mNextToken++;
		String data = new JSONObject().put("productId", sku)
				.put("purchaseToken", token).toString();
		mOwned.put(token, data);
		return new Intent().putExtra("RESPONSE_CODE", 0).putExtra(
				"INAPP_PURCHASE_DATA", data);
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku,
			String type, String developerPayload) {
		Intent purchase = new Intent("com.android.vending.billing.PURCHASE")
				.putExtra("sku", sku);
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(mContext,
				0, purchase, PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	/**
	 * Ignores the type and continuation token and returns only the data list, without the item and
	 * signature lists the Play billing service also returns.
	 */
	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type,
			String continuationToken) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST",
				new ArrayList<String>(mOwned.values()));
		return bundle;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName,
			String purchaseToken) {
		return mOwned.remove(purchaseToken) == null ? 8 : 0;
	}
}
