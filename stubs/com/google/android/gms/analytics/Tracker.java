// Stand-in for Google Analytics' tracker: logs each hit instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	String mScreenName;

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> params) {
		Log.i("Analytics", params + " screen " + mScreenName);
	}
}
