/*
 * Holds a billing response code; only 0 counts as success.
 */
package com.renvetra.ctrlcv.inapp;

public class IabResult {
	int mResponse;

	public IabResult(int response) {
		mResponse = response;
	}

	public boolean isSuccess() {
		return mResponse == 0;
	}
}
