/*
 * Drives MainActivity under Robolectric the way a user would. Each test starts the activity
 * through the controller, moves sliders, presses buttons or menu items, then reads labels, toasts,
 * dialogs, started intents, preferences or the record database. move forces a change event, setAll
 * applies positions in the order given by bars, and click presses a button on the latest dialog
 * and idles the main looper so posted work finishes first. Tests that imitate a later start
 * destroy the old controller and build a new one; preferences and the database carry over within
 * the same test.
 */
package es.brinora.rockmassratingcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String STORE_PAGE = "market://details?id=es.brinora.rockmassratingcalcfull";

	/**
	 * Reassigned by the tests that imitate a later start, so start() always works on the newest
	 * controller.
	 */
	private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

	/**
	 * setup() runs create through resume, and idling the looper lets posted work such as toasts
	 * and spinner callbacks run before any assertion.
	 */
	private MainActivity start() {
		MainActivity activity = controller.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * The order must match the settings arrays: nine parameters, then orientation last.
	 */
	private static SeekBar[] bars(MainActivity a) {
		return new SeekBar[] { a.uniaxialStrengthBar, a.rqdBar, a.spacingBar, a.persistenceBar,
				a.apertureBar, a.roughnessBar, a.infillingBar, a.weatheringBar, a.groundwaterBar,
				a.orientationBar };
	}

	/** Moves the slider as a user does, so its label is set even when it ends where it began. */
	private static void move(SeekBar bar, int progress) {
		// SeekBar reports no change when the progress stays the same, so the bar is first moved
		// elsewhere. A bar with a lower max clamps the second call, as orientation does on Slopes.
		bar.setProgress(progress == 0 ? 1 : 0);
		bar.setProgress(progress);
	}

	/**
	 * Moves only as many bars as values are given, starting from uniaxial; the remaining bars keep
	 * their positions and labels.
	 */
	private static void setAll(MainActivity a, int... progress) {
		SeekBar[] bars = bars(a);
		for (int i = 0; i < progress.length; i++) {
			move(bars[i], progress[i]);
		}
	}

	private static void calculate(MainActivity a) {
		a.findViewById(R.id.calculateButton).performClick();
	}

	private static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the dialog so the caller can check that it closed after the click.
	 */
	private static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private static void pick(MainActivity a, int structureType) {
		a.orientationSpinner.setSelection(structureType);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Takes the next intent off the queue and returns null when none is left, which is how tests
	 * prove that nothing was started.
	 */
	private static Intent nextStarted(MainActivity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void startShowsTheFormAndCountsTheStart() {
		MainActivity a = start();

		assertEquals(6, a.uniaxialStrengthBar.getMax());
		assertEquals(3, a.orientationSpinner.getCount());
		assertEquals("Tunnels & mines", a.orientationSpinner.getSelectedItem().toString());
		assertEquals("Reset", text(a, R.id.resetButton));
		assertNotNull(a.findViewById(R.id.infoButton));
		LinearLayout layout = a.findViewById(R.id.mainLayout);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
		assertTrue(ShadowToast.showedToast("Please use the Menu button Manual and more Apps!"));
		// AppStarter stores earlier starts + 1, so the first start saves 1.
		assertEquals(1, a.getPreferences(0).getInt("starts", 0));
	}

	@Test
	public void eachSliderShowsItsClassAndClearsTheResult() {
		MainActivity a = start();
		// Same values as the infilling test except roughness 1 and infilling 0. Its RMR is 7
		// higher, 73 against 66, so these two ratings sum to 11 here against 4 there.
		setAll(a, 3, 4, 2, 1, 0, 1, 0, 2, 0, 0);
		calculate(a);
		assertEquals("RMR = 73", text(a, R.id.rmrResultText));

		move(a.uniaxialStrengthBar, 6);
		assertEquals("> 250 MPa", a.uniaxialValue.getText());
		assertEquals("Extremely strong", a.strengthClassValue.getText());
		// Any slider move clears both result lines back to their bare prefixes.
		assertEquals("RMR = ", text(a, R.id.rmrResultText));
		assertEquals("Q = ", text(a, R.id.qResultText));
		move(a.rqdBar, 0);
		assertEquals("< 25 %", a.rqdValue.getText());
		assertEquals("Very poor", a.rqdClassValue.getText());
		String[] expected = { "0.6 - 2 m", "10 - 20 m", "1 - 5 mm", "Smooth", "Soft < 5 mm",
				"High", "Dripping" };
		TextView[] labels = { a.spacingValue, a.persistenceValue, a.apertureValue,
				a.roughnessValue, a.infillingValue, a.weatheringValue, a.groundwaterValue };
		SeekBar[] bars = bars(a);
		for (int i = 0; i < labels.length; i++) {
			// Position 3 of each remaining bar, from spacing on, checked against its label.
			move(bars[i + 2], 3);
			assertEquals(expected[i], labels[i].getText());
		}
	}

	@Test
	public void slopesKeepTheOrientationSliderToFourColumns() {
		MainActivity a = start();
		pick(a, 1);
		// Picking a type renames the orientation only when a label already exists, and none exists
		// yet.
		assertEquals("", a.orientationValue.getText());
		pick(a, 0);
		setAll(a, 5, 3, 2, 1, 4, 3, 0, 1, 2, 1);
		calculate(a);
		assertEquals("RMR = 60", text(a, R.id.rmrResultText));
		pick(a, 1);
		assertEquals("Foundations", a.orientationValue.getText());
		assertEquals("RMR = ", text(a, R.id.rmrResultText));
		assertEquals("Q = ", text(a, R.id.qResultText));

		pick(a, 2);
		// Slopes allows only four orientation columns.
		assertEquals(3, a.orientationBar.getMax());

		setAll(a, 3, 4, 2, 1, 0, 1, 0, 2, 0, 4);
		// setAll asks for 4, but the bar clamps it to the new max of 3.
		assertEquals(3, a.orientationBar.getProgress());
		assertEquals("Slopes", a.orientationValue.getText());
		assertEquals("Unfavourable", a.favourabilityValue.getText());
		calculate(a);
		// The nine parameters rated 73 with a zero adjustment before, so Slopes' Unfavourable
		// column subtracts 50.
		assertEquals("RMR = 23", text(a, R.id.rmrResultText));

		pick(a, 1);
		// Leaving Slopes restores five columns.
		assertEquals(4, a.orientationBar.getMax());
	}

	@Test
	public void calculateShowsAndStoresTheResult() {
		MainActivity a = start();
		setAll(a, 3, 4, 2, 1, 0, 1, 0, 2, 0, 0);
		calculate(a);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("RMR = 73\nClass: II\nDescription: Good rock\n"
				+ "Average stand-up time: \n1 year for 10 m span\n"
				+ "Cohesion of the rock mass: \n300-400 kPa\n"
				+ "Friction angle of the rock mass: \n35-45°",
				shadowOf(dialog).getMessage().toString());
		assertEquals("RMR = 73", text(a, R.id.rmrResultText));
		// The expected Q values in this file fit Q = e^((RMR − 44)/9): 73 gives e^(29/9) ≈ 25.08.
		assertEquals("Q = 25.08 [Bieniawski 1993]", text(a, R.id.qResultText));
		Cursor c = a.recordStore.getReadableDatabase().rawQuery(
				"SELECT rmr, rock_class, structure, uniaxial_text FROM results", null);
		assertTrue(c.moveToFirst());
		assertEquals(73, c.getInt(0));
		assertEquals("II", c.getString(1));
		assertEquals("Tunnels & mines", c.getString(2));
		assertEquals("25 - 50 MPa", c.getString(3));
		// One Calculate writes exactly one result row.
		assertEquals(1, c.getCount());
		c.close();

		click(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rmrBandsAndQAtTheirEdges() {
		MainActivity a = start();
		// Each pair of rows lands just below and just above a class boundary: 20/21, 40/41, 60/61
		// and 80/81.
		int[][] settings = { { 0, 0, 1, 4, 4, 4, 0, 4, 0, 4 }, { 0, 0, 0, 4, 4, 4, 0, 4, 2, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 2, 2 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 4 },
				{ 0, 0, 4, 0, 0, 0, 0, 0, 2, 0 }, { 0, 0, 3, 0, 0, 0, 0, 0, 0, 1 },
				{ 0, 3, 4, 0, 0, 0, 0, 0, 0, 1 }, { 1, 3, 4, 0, 0, 0, 0, 0, 0, 1 } };
		String[] rmr = { "20", "21", "40", "41", "60", "61", "80", "81" };
		String[] q = { "0.07", "0.08", "0.64", "0.72", "5.92", "6.61", "54.60", "61.01" };
		// So 20 and below is V, 21–40 is IV, 41–60 is III, 61–80 is II and 81 and above is I. The
		// Q values follow the same formula, for example 20 gives e^(−24/9) ≈ 0.07.
		String[] classes = { "V", "IV", "IV", "III", "III", "II", "II", "I" };
		for (int i = 0; i < settings.length; i++) {
			setAll(a, settings[i]);
			calculate(a);
			assertEquals("RMR = " + rmr[i], text(a, R.id.rmrResultText));
			assertEquals("Q = " + q[i] + " [Bieniawski 1993]", text(a, R.id.qResultText));
			assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
					.contains("Class: " + classes[i] + "\n"));
		}
	}

	@Test
	public void infillingForcesSlickensidedBeforeTheRating() {
		MainActivity a = start();
		// Infilling 1 is present while roughness is 0, so Calculate must override the roughness.
		setAll(a, 3, 4, 2, 1, 0, 0, 1, 2, 0, 0);
		calculate(a);

		assertEquals(4, a.roughnessBar.getProgress());
		assertEquals("Slickensided", a.roughnessValue.getText());
		assertTrue(ShadowToast.showedToast("Presence of Infilling sets Roughness to Slickensided!"));
		// ratings 4 + 20 + 10 + 4 + 6 + 0 (Slickensided) + 4 + 3 + 15 + 0
		assertEquals("RMR = 66", text(a, R.id.rmrResultText));
	}

	@Test
	public void resetPutsTheSlidersBackAndClearsLabelsAndResults() {
		MainActivity a = start();
		setAll(a, 3, 4, 2, 1, 0, 1, 0, 2, 0, 0);
		calculate(a);
		a.findViewById(R.id.resetButton).performClick();

		// Reset puts infilling and weathering at 0 and every other bar at 2.
		int[] progress = { 2, 2, 2, 2, 2, 2, 0, 0, 2, 2 };
		SeekBar[] bars = bars(a);
		for (int i = 0; i < bars.length; i++) {
			assertEquals(progress[i], bars[i].getProgress());
		}
		assertEquals("", a.uniaxialValue.getText());
		assertEquals("", a.favourabilityValue.getText());
		// Weathering keeps a label after Reset while uniaxial and favourability are blank.
		assertEquals("None", a.weatheringValue.getText());
		assertEquals("RMR = ", text(a, R.id.rmrResultText));
		assertEquals("Q = ", text(a, R.id.qResultText));

		// weathering is left untouched: "None" rates 6
		setAll(a, 3, 4, 2, 1, 0, 1, 0);
		move(a.groundwaterBar, 0);
		move(a.orientationBar, 0);
		calculate(a);
		// 73 from the earlier run, plus 3 because weathering "None" rates 6 against 3 at position
		// 2.
		assertEquals("RMR = 76", text(a, R.id.rmrResultText));
	}

	@Test
	public void unsetParametersAreNamedAndMarked() {
		MainActivity a = start();
		a.findViewById(R.id.resetButton).performClick();
		// Nine values leave orientation unmoved after Reset, so its two labels stay empty.
		setAll(a, 3, 4, 2, 1, 0, 1, 0, 2, 0);
		// Clears earlier dialogs so that the null check below proves Calculate opened none.
		ShadowAlertDialog.reset();
		calculate(a);

		assertEquals("The following parameters are not set: \n \nOrientation\nFavourability\n",
				ShadowToast.getTextOfLatestToast());
		assertNotNull(a.orientationValue.getError());
		assertNotNull(a.favourabilityValue.getError());
		assertNull(a.strengthClassValue.getError());
		// A missing parameter stops the calculation: no dialog is shown and the result stays
		// blank.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("RMR = ", text(a, R.id.rmrResultText));
	}

	@Test
	public void interstitialShowsOnceFromTheSecondStartOn() {
		MainActivity first = start();
		// No earlier starts, so no interstitial and the counter stays 0 through Calculate.
		assertEquals(0, first.adShowCounter);
		setAll(first, 3, 4, 2, 1, 0, 1, 0, 2, 0, 0);
		calculate(first);
		assertEquals(0, first.adShowCounter);
		// The start count is kept in the activity's preferences, which the next controller within
		// this test reads.
		controller.pause().stop().destroy();

		controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity second = start();
		// The second start sees one earlier start.
		assertEquals(1, second.adShowCounter);
		calculate(second);
		// the stand-in reports a shown ad closed at once, and the listener stops further ones
		assertEquals(0, second.adShowCounter);
	}

	@Test
	public void infoOffersTheFullVersion() {
		MainActivity a = start();
		a.findViewById(R.id.infoButton).performClick();
		click(DialogInterface.BUTTON_POSITIVE);
		Intent intent = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE_PAGE, intent.getDataString());

		a.findViewById(R.id.infoButton).performClick();
		AlertDialog dialog = click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// "No, thanks" only closes the dialog and starts nothing.
		assertNull(nextStarted(a));
	}

	@Test
	public void backArmsThenOpensTheExitDialog() {
		MainActivity a = start();
		a.onBackPressed();
		// The first Back only arms the exit; no dialog opens yet.
		assertTrue(ShadowToast.showedToast("Press Back to exit the App."));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		a.onBackPressed();
		assertEquals("Exit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Neutral is Share, which sends ACTION_SEND and disarms the exit.
		click(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(Intent.ACTION_SEND, nextStarted(a).getAction());

		// Share disarmed the exit: the next press arms it again
		ShadowAlertDialog.reset();
		a.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		a.onBackPressed();
		// Negative is the store page, which also disarms the exit.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(STORE_PAGE, nextStarted(a).getDataString());

		// After that disarm, two presses are needed again before Close.
		a.onBackPressed();
		a.onBackPressed();
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void menuItemsDoTheirJobs() {
		MainActivity a = start();
		// Item 1 opens the Exit prompt, whose positive button is Google Play and whose negative
		// button is Finish.
		shadowOf(a).clickMenuItem(1);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(STORE_PAGE, nextStarted(a).getDataString());

		shadowOf(a).clickMenuItem(2);
		// Item 2 opens the publisher's store search.
		assertEquals("market://search?q=pub:ExamplePublisher", nextStarted(a).getDataString());

		shadowOf(a).clickMenuItem(4);
		Intent share = nextStarted(a);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(a.getString(R.string.shareintent2), share.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(a).clickMenuItem(1);
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void manualFromTheMenuShowsHowToUseTheApp() {
		MainActivity a = start();
		shadowOf(a).clickMenuItem(3);
		Intent intent = nextStarted(a);
		assertEquals(Manual.class.getName(), intent.getComponent().getClassName());

		// Starting Manual with the intent it received checks that its layout loads the usage text.
		Manual manual = Robolectric.buildActivity(Manual.class, intent).setup().get();
		assertTrue(((TextView) manual.findViewById(R.id.manualText)).getText().toString()
				.contains("Press Calculate"));
	}

	@Test
	public void pauseStoresOneStateRowAndANewStartRestoresIt() {
		MainActivity a = start();
		a.orientationSpinner.setSelection(1);
		setAll(a, 5, 3, 2, 1, 4, 3, 0, 1, 2, 3);
		// The second pause must replace the first state row rather than add one.
		controller.pause().resume().pause().stop().destroy();
		Cursor c = a.recordStore.getReadableDatabase().rawQuery("SELECT count(*) FROM state", null);
		c.moveToFirst();
		assertEquals(1, c.getInt(0));
		c.close();

		controller = Robolectric.buildActivity(MainActivity.class);
		// A new start reads the stored row and puts back every bar, the spinner and the labels.
		MainActivity b = start();
		int[] progress = { 5, 3, 2, 1, 4, 3, 0, 1, 2, 3 };
		SeekBar[] bars = bars(b);
		for (int i = 0; i < bars.length; i++) {
			assertEquals(progress[i], bars[i].getProgress());
		}
		assertEquals(1, b.orientationSpinner.getSelectedItemPosition());
		assertEquals("100 - 250 MPa", b.uniaxialValue.getText());
		assertEquals("Foundations", b.orientationValue.getText());
		assertEquals("Unfavourable", b.favourabilityValue.getText());

		// labels that Reset left empty come back empty, though the sliders moved
		b.findViewById(R.id.resetButton).performClick();
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity afterReset = start();
		// The sliders come back at their Reset positions.
		assertEquals(2, afterReset.uniaxialStrengthBar.getProgress());
		assertEquals("", afterReset.uniaxialValue.getText());
		assertEquals("", afterReset.favourabilityValue.getText());
	}
}
