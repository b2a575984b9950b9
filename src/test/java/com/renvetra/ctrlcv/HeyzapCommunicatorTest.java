/*
 * Checks the ad calls against stubs that log each shown ad: a rewarded ad plays once before the
 * no-ads toast, and an interstitial is loaded again after showing.
 */
package com.renvetra.ctrlcv;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeyzapCommunicatorTest {

	@Test
	public void playsRewardedAdOnce() {
		Robolectric.setupActivity(AppActivity.class);
		HeyzapCommunicator.playAd();
		assertEquals(1, ShadowLog.getLogsForTag("IncentivizedAd").size());
		HeyzapCommunicator.playAd();
		assertEquals("No Ads. Try again after few hours", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsInterstitialAndLoadsNext() {
		Robolectric.setupActivity(AppActivity.class);
		HeyzapCommunicator.playInterAd();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		// The stub's show() clears the loaded flag and then calls onAdClosed, so true here means
		// the close path loaded another ad.
		assertTrue(HeyzapCommunicator.interstitial.isLoaded());
	}
}
