/*
 * Runs the install-referrer service on a built intent and checks both preference files it writes:
 * "referrer" and "campaign". One test sends a referrer extra and expects it in both files; the
 * other sends none and expects neither file to gain one.
 */
package com.google.android.gms.tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {

	private static void handle(Intent intent) {
		// Creates the service and handles the intent synchronously, so the preferences can be read
		// straight away.
		Robolectric.buildIntentService(InstallReferrerService.class, intent).create().handleIntent();
	}

	private static SharedPreferences preferences(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void referrerIsSavedAndHandedToCampaignTracking() {
		handle(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));

		assertEquals("utm_source=test", preferences("referrer").getString("referrer", null));
		// The same value must also reach the campaign preferences, which shows the intent is
		// passed on as well as saved.
		assertEquals("utm_source=test", preferences("campaign").getString("referrer", null));
	}

	@Test
	public void intentWithoutReferrerStoresNone() {
		handle(new Intent("com.android.vending.INSTALL_REFERRER"));

		assertNull(preferences("referrer").getString("referrer", null));
		// A missing extra must not leave an empty or placeholder string in either file.
		assertNull(preferences("campaign").getString("referrer", null));
	}
}
