/*
 * Caches one analytics tracker per TrackerName, created on first request from the app context's
 * GoogleAnalytics instance; getTracker is synchronized, so two threads asking at once share one
 * tracker.
 */
package com.renvetra.ctrlcv;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application {

	public enum TrackerName {
		APP_TRACKER
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this)
					.newTracker("YOUR_ANALYTICS_TRACKING_ID"));
		}
		return mTrackers.get(trackerId);
	}
}
