/*
 * Wraps Play Games leaderboards and achievements around the activity stored by setActivity.
 * Submitting a score or unlocking an achievement silently does nothing while the game client is
 * disconnected. Opening either screen while disconnected shows a toast asking the player to sign
 * in instead.
 */
package com.renvetra.ctrlcv;

import android.widget.Toast;

import com.google.android.gms.games.Games;

public class GSCommunicator {

	static AppActivity mActivity;

	static void setActivity(AppActivity activity) {
		mActivity = activity;
	}

	static void reconnect() {
		mActivity.firstReconnect();
	}

	public static void submitScore(String tag, int score) {
		if (mActivity.getGameHelper().getApiClient().isConnected())
			Games.Leaderboards.submitScore(mActivity.getGameHelper()
					.getApiClient(), tag, score);
	}

	public static void openLeaderBoard(final String tag) {
		if (!mActivity.getGameHelper().getApiClient().isConnected()) {
			showToast("You have to login GooglePlay");
		} else {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Request code 2 here, and 5 for achievements, fall to the activity's default
					// result handling, since AppActivity only intercepts 1001.
					mActivity.startActivityForResult(Games.Leaderboards
							.getLeaderboardIntent(
									mActivity.getGameHelper().getApiClient(),
									tag), 2);
				}
			});
		}
	}

	public static void unLockAchievements(String tag) {
		if (mActivity.getGameHelper().getApiClient().isConnected())
			Games.Achievements.unlock(mActivity.getGameHelper().getApiClient(),
					tag);
	}

	public static void openAchievements() {
		if (!mActivity.getGameHelper().getApiClient().isConnected()) {
			showToast("You have to login GooglePlay");
		} else {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mActivity.startActivityForResult(
							Games.Achievements.getAchievementsIntent(mActivity
									.getGameHelper().getApiClient()), 5);
				}
			});
		}
	}

	public static void showToast(final String text) {
		// Toasts must be made on the UI thread, so the text is posted there.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
