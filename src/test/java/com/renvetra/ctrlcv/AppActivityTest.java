/*
 * Robolectric tests of AppActivity covering sign-in at startup, analytics screen views, and the
 * dialog the back key raises.
 */
package com.renvetra.ctrlcv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startsSignsInAndSendsScreenViews() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		// The stub client connects in a task posted to the main looper, so this passes only once
		// setup() has let that task run.
		assertTrue(controller.get().getGameHelper().getApiClient().isConnected());
		controller.pause().resume();
		// The stub Tracker logs each hit under the Analytics tag, so this counts the hits sent
		// across setup, pause and resume; index 2 is the latest.
		assertEquals(3, ShadowLog.getLogsForTag("Analytics").size());
		assertTrue(ShadowLog.getLogsForTag("Analytics").get(2).msg.endsWith("screen ctrlcv_android"));
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you Cool?", shadowOf(dialog).getMessage());
		// Choosing the negative button must leave the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(activity.isFinishing());
	}
}
