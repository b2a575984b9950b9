package com.renvetra.ctrlcv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.StandInBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InAppCommunicatorTest {
	ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
	StandInBillingService store = new StandInBillingService(RuntimeEnvironment.getApplication());

	ActivityController<AppActivity> start(String noConsume) {
		app.setComponentNameAndServiceForBindServiceForIntent(new Intent(
				"com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "Billing"), store);
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		InAppCommunicator.addNoConsume(noConsume);
		InAppCommunicator.bindInApp("key");
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	int owned() throws Exception {
		return store.getPurchases(3, "", "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST").size();
	}

	@Test
	public void restoresKeptItemsAndConsumesOthers() throws Exception {
		store.purchase("remove_ads");
		store.purchase("coins");
		start("remove_ads");
		// The kept SKU is reported with a trailing semicolon, while coins is consumed, leaving one
		// owned.
		assertTrue(InAppCommunicator.getBuyKeyArray().contains("remove_ads;"));
		assertEquals(1, owned());
	}

	@Test
	public void buysThroughStore() throws Exception {
		AppActivity activity = start("golden_pen").get();
		InAppCommunicator.Buy("coin_pack");
		assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		// Each purchase() adds an owned item and returns its result intent; coin_pack is consumed
		// on delivery, bringing the owned count from 1 back to 0.
		shadowOf(activity).callOnActivityResult(1001, -1, store.purchase("coin_pack"));
		assertEquals(0, owned());
		shadowOf(activity).callOnActivityResult(1001, -1, store.purchase("golden_pen"));
		assertTrue(InAppCommunicator.getBuyKeyArray().contains("golden_pen;"));
	}

	@Test
	public void failedPurchaseIsNotReported() throws Exception {
		AppActivity activity = start("none").get();
		// A nonzero RESPONSE_CODE makes the purchase count as failed, so it stays owned rather
		// than being consumed.
		shadowOf(activity).callOnActivityResult(1001, -1, store.purchase("coin_pack").putExtra("RESPONSE_CODE", 1));
		assertEquals(1, owned());
	}

	@Test
	public void withoutBillingServiceRestoresNothing() throws Exception {
		store.purchase("night_theme");
		app.declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
		start("night_theme");
		// With binding refused, setup reports failure, which shows up as a fail log under the
		// inapp tag.
		assertEquals("fail", ShadowLog.getLogsForTag("inapp").get(0).msg);
		assertFalse(InAppCommunicator.getBuyKeyArray().contains("night_theme"));
	}

	@Test
	public void destroyUnbindsBilling() {
		start("none").destroy();
		assertEquals(1, app.getUnboundServiceConnections().size());
	}
}
