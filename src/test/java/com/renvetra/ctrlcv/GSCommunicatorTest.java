/*
 * Tests GSCommunicator's leaderboard, achievement and reconnect paths through the Games and
 * GoogleApiClient stubs, which keep scores and unlocks in memory and put them on the intents they
 * return.
 */
package com.renvetra.ctrlcv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GSCommunicatorTest {

	@Test
	public void opensLeaderboardWithSubmittedScore() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		GSCommunicator.submitScore("stage_board", 42);
		GSCommunicator.openLeaderBoard("stage_board");
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(2, started.requestCode);
		// The score extra comes from the Games stub, which keeps the best score submitted for each
		// board.
		assertEquals(42L, started.intent.getLongExtra("score", 0));
	}

	@Test
	public void opensAchievementsWithUnlocked() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		GSCommunicator.unLockAchievements("first_copy");
		GSCommunicator.openAchievements();
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5, started.requestCode);
		assertTrue(started.intent.getStringArrayListExtra("unlocked").contains("first_copy"));
	}

	@Test
	public void asksToLoginUntilReconnected() {
		// Only create() runs here, and the test expects no connection yet, so the leaderboard
		// request is refused with a toast.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();
		GSCommunicator.openLeaderBoard("stage_board");
		assertEquals("You have to login GooglePlay", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		GSCommunicator.reconnect();
		// The stub connects in a task posted to the main looper, so the looper must be idled
		// before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getGameHelper().getApiClient().isConnected());
	}
}
