// Stand-in for the interface that the Play Store's billing AIDL file generates.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IInAppBillingService {
	Bundle getBuyIntent(int apiVersion, String packageName, String sku,
			String type, String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type,
			String continuationToken) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName,
			String purchaseToken) throws RemoteException;

	public static abstract class Stub extends Binder implements
			IInAppBillingService {
		public static IInAppBillingService asInterface(IBinder obj) {
			// Casts the binder directly; generated AIDL code wraps a remote binder in a proxy
			// instead.
			return (IInAppBillingService) obj;
		}
	}
}
