/*
 * Checks DeviceCommunicator's static calls against a live AppActivity: a link opens as a VIEW
 * intent, a popup shows its message in an alert dialog, and sharing a score attaches a screenshot.
 */
package com.renvetra.ctrlcv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceCommunicatorTest {

	@Test
	public void opensLink() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		DeviceCommunicator.goUrlLink("https://example.com/game");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/game", intent.getDataString());
	}

	@Test
	public void showsPopup() {
		Robolectric.setupActivity(AppActivity.class);
		DeviceCommunicator.onPopup("Stage clear");
		assertEquals("Stage clear", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void sharesScoreWithScreenshot() throws Exception {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		// Writes a 4x4 PNG to the engine's writable path, which the helper stub sets to the
		// activity's files directory in onCreate, so the share call has a screenshot to read.
		FileOutputStream out = new FileOutputStream(Cocos2dxHelper.getCocos2dxWritablePath() + "/screenshot.png");
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		DeviceCommunicator.initShareIntent(77);
		// The started intent carries the real share intent in EXTRA_INTENT, as a chooser does.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("score 77 "));
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The screenshot must be copied to external storage under a new name and be non-empty
		// there.
		assertEquals(Environment.getExternalStorageDirectory() + "/ctrlcv_screenshot.png", stream.getPath());
		assertTrue(new File(stream.getPath()).length() > 0);
	}
}
