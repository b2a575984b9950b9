// Stand-in for Google Play Games: keeps and logs scores and achievements.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public class Games {

	public static class Leaderboards {
		/**
		 * Scores and unlocks are kept in static memory here, never sent to a server, and the
		 * intents carry them as extras.
		 */
		static HashMap<String, Long> sScores = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String id,
				long score) {
			sScores.merge(id, score, Math::max);
			Log.i("Games", "leaderboard " + id + " best " + sScores.get(id));
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client,
				String id) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
					.putExtra("id", id).putExtra("score", sScores.get(id));
		}
	}

	public static class Achievements {
		static ArrayList<String> sUnlocked = new ArrayList<String>();

		public static void unlock(GoogleApiClient client, String id) {
			sUnlocked.add(id);
			Log.i("Games", "achievement unlocked " + id);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS")
					.putStringArrayListExtra("unlocked", sUnlocked);
		}
	}
}
