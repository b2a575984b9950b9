/*
 * Hosts the game. On creation it registers itself with the four static communicator classes, which
 * all need it before any of their methods run. It then starts sign-in through its base class and
 * sends an analytics screen view, which it sends again on every resume. It intercepts key events
 * to confirm leaving the app on Back, routes purchase results for request code 1001 to the billing
 * code, and releases the billing helper when destroyed.
 */
package com.renvetra.ctrlcv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.renvetra.ctrlcv.gpgs.BaseGameActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AppActivity extends BaseGameActivity {
	/**
	 * Set in onCreate before onResume can run, so both screen-view sends find it set.
	 */
	Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		DeviceCommunicator.setActivity(this);
		GSCommunicator.setActivity(this);
		InAppCommunicator.setActivity(this);
		HeyzapCommunicator.setActivity(this);

		beginUserInitiatedSignIn();
		tracker = ((MyApplication) getApplication()).getTracker(
				MyApplication.TrackerName.APP_TRACKER);
		tracker.setScreenName("ctrlcv_android");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());

	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	@Override
	public void onResume() {
		super.onResume();
		tracker.setScreenName("ctrlcv_android");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	int keyEventCount = 0;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = true;
		// Only every second dispatched event is examined. With the count at 0, the event passes
		// through and the count becomes 1. If the next event is Back, it shows the dialog and is
		// consumed with ret still true. Either way the count returns to 0.
		if (keyEventCount >= 1) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

				new AlertDialog.Builder(this)
						.setMessage("Are you Cool?").setCancelable(false)
						.setPositiveButton("NO", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The NO button ends the whole process; YES only closes the
								// dialog.
								System.exit(0);
							}
						}).setNegativeButton("YES", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
			} else {
				ret = super.dispatchKeyEvent(event);
			}
			keyEventCount = 0;
		} else {
			keyEventCount++;
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// 1001 is the code Buy starts the purchase flow with. A non-OK result for it is
			// dropped without reaching super. Any exception, including a JSON error thrown by
			// buyCallBack, is caught below.
			if (requestCode == 1001) {
				if (resultCode == RESULT_OK) {
					if (InAppCommunicator.getHelper().handleActivityResult(
							requestCode, resultCode, data)) {
						return;
					} else {
						super.onActivityResult(requestCode, resultCode, data);
						InAppCommunicator.buyCallBack(requestCode, resultCode,
								data);
					}
				}
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		InAppCommunicator.onDestroy();
		super.onDestroy();
	}
}
