/*
 * Static bridge that lets code outside the activity open links, show alert popups and share a
 * score with a screenshot. Every method uses the activity stored by setActivity, so
 * AppActivity.onCreate must run first. Each method posts its work to the UI thread, so callers may
 * be on any thread.
 */
package com.renvetra.ctrlcv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.cocos2dx.lib.Cocos2dxHelper;

public class DeviceCommunicator {

	static AppActivity mActivity;

	static void setActivity(AppActivity activity) {
		mActivity = activity;
	}

	static void goUrlLink(final String url) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Uri marketUri = Uri.parse(url);
				Intent i = new Intent(Intent.ACTION_VIEW, marketUri);
				mActivity.startActivity(i);
			}
		});
	}

	public static void onPopup(final String text) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
				alert.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						});
				// Not cancelable, so only the Ok button closes the popup.
				alert.setCancelable(false);
				alert.setMessage(text);
				alert.show();
			}
		});
	}

	public static void initShareIntent(final int now_stage) {
		final String text = "Swag! I finally got to score " + now_stage
				+ " in #CtrlCV Can you beat me? Search CtrlCV in AppStore!";
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Copy the game's screenshot to external storage so other apps can read it
				File file = new File(
						Environment.getExternalStorageDirectory()
								+ "/ctrlcv_screenshot.png");
				Bitmap imageBitmap = BitmapFactory.decodeFile(Cocos2dxHelper
						.getCocos2dxWritablePath()
						+ "/"
						+ "screenshot.png"
						);
				// A failure while creating or writing the copy is only printed; the share chooser
				// below still opens with the file's URI.
				try {
					file.createNewFile();
					FileOutputStream ostream = new FileOutputStream(file);
					// PNG is lossless, so the quality value of 100 is ignored.
					imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
					ostream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Uri imageUri = Uri.fromFile(file);

				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_TEXT, text);
				shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
				shareIntent.setType("image/png");
				// Lets the app chosen from the chooser read the image URI passed as the stream.
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				mActivity.startActivity(Intent.createChooser(shareIntent,
						"CtrlCV LOVE"));
			}
		});
	}
}
