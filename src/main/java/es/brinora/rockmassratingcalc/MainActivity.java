/*
 * Drives a single-screen rock mass rating calculator. Nine parameter sliders, plus an orientation
 * spinner and slider, pick indices into ratingTable. The label TextViews beside them must all hold
 * text before Calculate sums the ratings into the RMR. The total selects a class column in
 * ratingDescriptionTable and is shown in a dialog with the estimate Q = exp((RMR - 44) / 9); each
 * calculation is also stored in RecordDatabase. Slider, spinner and label state is written to the
 * database in onPause and read back in onResume, which reopens the database that onPause closes.
 * Banner and interstitial ads, a two-step Back exit prompt and an options menu run alongside the
 * calculation.
 */
package es.brinora.rockmassratingcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.LightingColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.InterstitialAdListener;
import unnamed.RoughnessSeekListener;
import unnamed.InfillingSeekListener;
import unnamed.WeatheringSeekListener;
import unnamed.GroundwaterSeekListener;
import unnamed.OrientationSelectListener;
import unnamed.OrientationSeekListener;
import unnamed.ExitPositiveListener;
import unnamed.ExitNeutralListener;
import unnamed.ExitNegativeListener;
import unnamed.BuyPromptPositiveListener;
import unnamed.BuyPositiveListener;
import unnamed.ExitPromptNegativeListener;
import unnamed.BuyNegativeListener;
import unnamed.ResultOkListener;
import unnamed.UniaxialSeekListener;
import unnamed.RqdSeekListener;
import unnamed.SpacingSeekListener;
import unnamed.PersistenceSeekListener;
import unnamed.ApertureSeekListener;
import unnamed.RecordDatabase;
import unnamed.AppStarter;

/**
 * Calculates the Rock Mass Rating (RMR) from the selected parameters and
 * estimates Q from it.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * UI elements
	 */
	Button resetButton;
	ImageButton calculateButton, infoButton;

	public Spinner orientationSpinner;

	SeekBar uniaxialStrengthBar, rqdBar, spacingBar, persistenceBar,
			apertureBar, infillingBar, weatheringBar,
			groundwaterBar;

	public SeekBar roughnessBar, orientationBar;

	public TextView uniaxialValue, rqdValue, spacingValue, persistenceValue,
			apertureValue, roughnessValue, infillingValue, weatheringValue,
			groundwaterValue, orientationValue, strengthClassValue,
			rqdClassValue, favourabilityValue;

	TextView qResultText, rmrResultText;

	/** Exit reminder message flag. */
	private boolean exitArmed = false;



	// keys of the stored record
	String projectKey = "TEST", siteKey = "TEST";

	/** interstitial is shown when greater than zero. */
	public int adShowCounter = 0;
	/** counts Back presses while exit is armed */
	int exitPressCount = 0;
	/** random value; interstitial is shown when even. */
	int adCycle = 2;

	/**
	 * Slider progress snapshot. Entries 0 to 8 index rows 0 to 8 of ratingTable, and entry 9
	 * indexes the orientation row chosen by the spinner. It is refilled from the bars in
	 * validateAndCalculate and in saveState.
	 */
	int[] selectedRatingIndices = new int[10];
	/**
	 * Ratings looked up by computeRatings. Only entries 0 to 8 are ever filled, and those nine are
	 * what saveRecord stores.
	 */
	int[] ratingValues = new int[10];
	/**
	 * Texts of the 13 labels, in the same order as ratingLabels, so one index names the same field
	 * in both arrays. An empty entry means that parameter is unset.
	 */
	String[] fieldTexts = new String[13];

	/**
	 * totalRating is the sum of the nine parameter ratings, and orientationAdjustment is the
	 * orientation term, which is zero or negative in every table row. totalRmr is the two added
	 * together.
	 */
	int totalRating, orientationAdjustment, totalRmr;
	/**
	 * Spinner position captured by saveState and passed to storeState.
	 */
	int orientationPosition;
	/**
	 * Set by computeRatings from ratingDescriptionTable at the class level of totalRmr, then shown
	 * in the result dialog and stored by saveRecord.
	 */
	String rockClassNumeral, rockDescription, stabilityTime, cohesionRange,
			frictionRange;

	/**
	 * Each row is indexed by a slider's progress, so a bar's progress must stay below its row's
	 * length. That is seven entries for uniaxial strength, five for the other parameters, and
	 * five, five and four for the three orientation rows. computeRatings reads rows 0 to 8 by
	 * position and picks row 9 plus the spinner's item id, so item ids 0 to 2 map to rows 9 to 11.
	 */
	int[][] ratingTable = {
			// uniaxial strength
			{ 0, 1, 2, 4, 7, 12, 15 },
			// RQD
			{ 3, 8, 13, 17, 20 },
			// Fracture spacing
			{ 5, 8, 10, 15, 20 },
			// Persistence
			{ 6, 4, 2, 1, 0 },
			// Aperture
			{ 6, 5, 4, 1, 0 },
			// Roughness
			{ 6, 5, 3, 1, 0 },
			// Infilling
			{ 6, 4, 2, 2, 0 },
			// Weathering
			{ 6, 5, 3, 1, 0 },
			// Groundwater
			{ 15, 10, 7, 4, 0 },
			// Orientation adjustments, one row per spinner item
			{ 0, -2, -5, -10, -12 },
			{ 0, -2, -7, -15, -25 },
			{ 0, -5, -25, -50 }
	};

	/**
	 * Columns run from the lowest class (RMR up to 20) to the highest (RMR 81 and over).
	 * computeRatings uses one column index, rateLevel 0 to 4, for all five rows.
	 */
	String[][] ratingDescriptionTable = {
			// Rock Quality class
			{ "V", "IV", "III", "II", "I" },
			// Rock class description
			{ "Very poor rock", "Poor rock", "Fair rock", "Good rock",
					"Very good rock" },
			// Stability time and unsupported span
			{ "30 min for 1 m span", "10 hours for 2.5 m span",
					"1 week for 5 m span", "1 year for 10 m span",
					"20 years for 15 m span" },
			// cohesion
			{ "<100 kPa", "100-200 kPa", "200-300 kPa", "300-400 kPa",
					">400kPa" },
			// friction angle
			{ "<15°", "15-25°", "25-35°", "35-45°", ">45°" } };

	// format of Q
	DecimalFormat qFormat = new DecimalFormat("#0.00");

	/**
	 * Lets code outside this class arm or disarm the Back-press exit prompt; onBackPressed opens
	 * the dialog only while the flag is true.
	 */
	public static void setExitArmed(MainActivity activity, boolean exitArmed) {
		activity.exitArmed = exitArmed;
	}

	/**
	 * Initialisation and Laying out the GUI
	 *
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Views are looked up only after setContentView inflates the layout, and every
		// findViewById below depends on that.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// finish() only schedules the activity to close, so the rest of onCreate still runs when
		// the package carries the debuggable flag.
		if (isAppDebuggable(this)) {
			finish();
		}

		// The order matches fieldTexts indices 0 to 12, so validateAndCalculate can name each
		// empty field by its index.
		ratingLabels = new String[] {
				getResources().getString(R.string.uniaxial),
				getResources().getString(R.string.rqd),
				getResources().getString(R.string.spacing),
				getResources().getString(R.string.persistence),
				getResources().getString(R.string.aperture),
				getResources().getString(R.string.roughness),
				getResources().getString(R.string.infilling),
				getResources().getString(R.string.weathering),
				getResources().getString(R.string.groundwater),
				getResources().getString(R.string.orientation),
				getResources().getString(R.string.strengthClass),
				getResources().getString(R.string.rqdClass),
				getResources().getString(R.string.favourability) };

		// Create an ad.
		bannerAd = new AdView(this);
		// SMART_BANNER sizes the banner to the screen width.
		bannerAd.setAdSize(AdSize.SMART_BANNER);
		bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// Add the AdView to the view hierarchy.
		LinearLayout layout = findViewById(R.id.mainLayout);
		// addView appends, so the banner sits after every view mainLayout already holds.
		layout.addView(bannerAd);

		AppStarter myAppStarter = new AppStarter(this);
		myAppStarter.start();

		// Start loading the ad.
		bannerAd.loadAd(adRequest);

		// prepare interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// The interstitial is loaded here and reloaded after each result dialog, so one can be
		// ready whenever show() is called.
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new InterstitialAdListener(this));

		// new database
		recordStore = new RecordDatabase(this);
		// Opened here and again in onResume; onPause closes it after saveState has written through
		// it.
		recordStore.open();

		rmrResultText = findViewById(R.id.rmrResultText);
		qResultText = findViewById(R.id.qResultText);

		resetButton = findViewById(R.id.resetButton);

		uniaxialStrengthBar = findViewById(R.id.uniaxialStrengthBar);

		uniaxialValue = findViewById(R.id.uniaxialRating);

		rqdValue = findViewById(R.id.rqdRating);
		rqdBar = findViewById(R.id.rqdBar);

		spacingValue = findViewById(R.id.spacingRating);
		spacingBar = findViewById(R.id.spacingBar);

		persistenceValue = findViewById(R.id.persistenceRating);
		persistenceBar = findViewById(R.id.persistenceBar);

		apertureValue = findViewById(R.id.apertureRating);
		apertureBar = findViewById(R.id.apertureBar);

		roughnessValue = findViewById(R.id.roughnessRating);
		roughnessBar = findViewById(R.id.roughnessBar);

		infillingValue = findViewById(R.id.infillingRating);
		infillingBar = findViewById(R.id.infillingBar);

		weatheringValue = findViewById(R.id.weatheringRating);
		// Weathering and favourability start with text, so they do not count as unset on a first
		// Calculate.
		weatheringValue.setText("None");
		weatheringBar = findViewById(R.id.weatheringBar);

		groundwaterValue = findViewById(R.id.groundwaterRating);
		groundwaterBar = findViewById(R.id.groundwaterBar);

		orientationValue = findViewById(R.id.orientationValue);
		strengthClassValue = findViewById(R.id.strengthClassValue);
		rqdClassValue = findViewById(R.id.rqdClassValue);
		orientationSpinner = findViewById(R.id.orientationSpinner);
		orientationBar = findViewById(R.id.orientationBar);

		favourabilityValue = findViewById(R.id.kvBox);
		favourabilityValue.setText("Very favourable");

		calculateButton = findViewById(R.id.calculateButton);
		infoButton = findViewById(R.id.infoButton);

		// Event listeners
		calculateButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);

		// Runs after every bar and the spinner have been looked up, since attachSliderListeners
		// calls a method on each of them.
		attachSliderListeners();

		Toast.makeText(getApplicationContext(),
				"Please use the Menu button Manual and more Apps!",
				Toast.LENGTH_SHORT).show();

	}

	/**
	 * Handles the three buttons registered in onCreate by view id; any other id falls through to
	 * default and does nothing.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.calculateButton:

			Log.i("uuu", "" + adShowCounter);
			// adShowCounter is read here and in validateAndCalculate, and this class never writes
			// to it.
			if (adShowCounter > 0) {
				interstitialAd.show();
			}
			validateAndCalculate();
			
			break;

		case R.id.resetButton:

			if (isAppDebuggable(this)) {
				finish();
			}
			// Reset puts most sliders at 2 and infilling and weathering at 0, then clears the labels
			// so Calculate reports them as unset. Weathering keeps "None", its slider's position 0,
			// so it never counts as missing after a reset.
			uniaxialStrengthBar.setProgress(2);
			rqdBar.setProgress(2);
			spacingBar.setProgress(2);
			persistenceBar.setProgress(2);
			apertureBar.setProgress(2);
			roughnessBar.setProgress(2);
			infillingBar.setProgress(0);
			weatheringBar.setProgress(0);
			groundwaterBar.setProgress(2);
			orientationBar.setProgress(2);
			uniaxialValue.setText("");
			rqdValue.setText("");
			spacingValue.setText("");
			persistenceValue.setText("");
			apertureValue.setText("");
			roughnessValue.setText("");
			infillingValue.setText("");
			weatheringValue.setText("None");
			groundwaterValue.setText("");
			orientationValue.setText("");
			strengthClassValue.setText("");
			rqdClassValue.setText("");
			favourabilityValue.setText("");
			// Leaves the two result lines showing only their prefixes.
			clearResultLabels();
			break;

		case R.id.infoButton:

			if (isAppDebuggable(this)) {
				finish();
			}

			// The info button opens a purchase prompt whose two buttons pass control to listener
			// classes that receive this activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
			builder.setTitle("RMR Calc")
					.setMessage(
							"This feature is available in the full Version. Do You want to buy it?")
					.setPositiveButton("Google Play",
							new BuyPositiveListener(MainActivity.this))
					.setNegativeButton("No, thanks",
							new BuyNegativeListener(MainActivity.this))
					.show();
			break;

		default:
			break;
		}

	}

	/**
	 * Static entry point so code holding the activity can clear the result lines without reaching
	 * the private method.
	 */
	public static void clearResults(MainActivity activity) {
		activity.clearResultLabels();
	}

	private void clearResultLabels() {
		rmrResultText.setText("RMR = ");
		qResultText.setText("Q = ");

	}

	private InterstitialAd interstitialAd;

	// ad stuff
	private AdView bannerAd;
	/**
	 * Built by a field initializer, so it exists before onCreate runs and is reused for every
	 * banner and interstitial load.
	 */
	AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.build();

	/**
	 * Filled in onCreate from string resources, in fieldTexts order.
	 */
	String[] ratingLabels;
	RecordDatabase recordStore;


	/**
	 * Reads the current bars and labels, then either lists the unset parameters or, when all 13
	 * labels hold text, shows the result. The banner is reloaded on both paths.
	 */
	private void validateAndCalculate() {

		List<Integer> emptyFieldIndices = new ArrayList<Integer>(); // indices of empty fields

		int i;

		// Any infilling position other than 0 forces roughness to position 4, the last roughness
		// column, whose rating is 0. This runs before the snapshot below, so
		// selectedRatingIndices[5] already holds 4.
		if (infillingBar.getProgress() != 0
				&& roughnessBar.getProgress() != 4) {

			Toast.makeText(MainActivity.this,
					"Presence of Infilling sets Roughness to Slickensided!",
					Toast.LENGTH_LONG).show();
			roughnessBar.setProgress(4);
		}

		// save the current field values in String array
		fieldTexts[0] = (String) uniaxialValue.getText();
		fieldTexts[1] = (String) rqdValue.getText();
		fieldTexts[2] = (String) spacingValue.getText();
		fieldTexts[3] = (String) persistenceValue.getText();
		fieldTexts[4] = (String) apertureValue.getText();
		fieldTexts[5] = (String) roughnessValue.getText();
		fieldTexts[6] = (String) infillingValue.getText();
		fieldTexts[7] = (String) weatheringValue.getText();
		fieldTexts[8] = (String) groundwaterValue.getText();
		fieldTexts[9] = (String) orientationValue.getText();
		fieldTexts[10] = (String) strengthClassValue.getText();
		fieldTexts[11] = (String) rqdClassValue.getText();
		fieldTexts[12] = (String) favourabilityValue.getText();

		// save the current selected slider index - needed later for calc
		selectedRatingIndices[0] = uniaxialStrengthBar.getProgress();
		selectedRatingIndices[1] = rqdBar.getProgress();
		selectedRatingIndices[2] = spacingBar.getProgress();
		selectedRatingIndices[3] = persistenceBar.getProgress();
		selectedRatingIndices[4] = apertureBar.getProgress();
		selectedRatingIndices[5] = roughnessBar.getProgress();
		selectedRatingIndices[6] = infillingBar.getProgress();
		selectedRatingIndices[7] = weatheringBar.getProgress();
		selectedRatingIndices[8] = groundwaterBar.getProgress();
		selectedRatingIndices[9] = orientationBar.getProgress();

		// Each empty label gets an error marker and its index is recorded. Only the text is
		// tested, not the slider. For example, after Reset every label but weathering is blank, so
		// twelve indices are collected.
		if (fieldTexts[0].length() < 1) {
			uniaxialValue.setError(getString(R.string.error));
			emptyFieldIndices.add(0);
		}
		if (fieldTexts[1].length() < 1) {
			rqdValue.setError(getString(R.string.error));
			emptyFieldIndices.add(1);
		}
		if (fieldTexts[2].length() < 1) {
			spacingValue.setError(getString(R.string.error));
			emptyFieldIndices.add(2);
		}
		if (fieldTexts[3].length() < 1) {
			persistenceValue.setError(getString(R.string.error));
			emptyFieldIndices.add(3);
		}
		if (fieldTexts[4].length() < 1) {
			apertureValue.setError(getString(R.string.error));
			emptyFieldIndices.add(4);
		}
		if (fieldTexts[5].length() < 1) {
			roughnessValue.setError(getString(R.string.error));
			emptyFieldIndices.add(5);
		}
		if (fieldTexts[6].length() < 1) {
			infillingValue.setError(getString(R.string.error));
			emptyFieldIndices.add(6);
		}
		if (fieldTexts[7].length() < 1) {
			weatheringValue.setError(getString(R.string.error));
			emptyFieldIndices.add(7);
		}
		if (fieldTexts[8].length() < 1) {
			groundwaterValue.setError(getString(R.string.error));
			emptyFieldIndices.add(8);
		}
		if (fieldTexts[9].length() < 1) {
			orientationValue.setError(getString(R.string.error));
			emptyFieldIndices.add(9);
		}
		if (fieldTexts[10].length() < 1) {
			strengthClassValue.setError(getString(R.string.error));
			emptyFieldIndices.add(10);
		}
		if (fieldTexts[11].length() < 1) {
			rqdClassValue.setError(getString(R.string.error));
			emptyFieldIndices.add(11);
		}
		if (fieldTexts[12].length() < 1) {
			favourabilityValue.setError(getString(R.string.error));
			emptyFieldIndices.add(12);
		}

		Log.i("einax", " " + fieldTexts[0]);

		StringBuilder sb = new StringBuilder();

		// Builds one line per unset field, named through ratingLabels at the same index.
		for (i = 0; i < emptyFieldIndices.size(); i++) {
			sb.append(ratingLabels[emptyFieldIndices.get(i)] + "\n");

		}

		// Repeats the emptiness test over all 13 texts, so emptyField is true exactly when
		// emptyFieldIndices is non-empty.
		boolean emptyField = false;

		for (i = 0; i < fieldTexts.length; i++) {
			if (fieldTexts[i].length() < 1) {
				emptyField = true;
			}
		}

		if (emptyField == false) {

			Log.e("ran-", "" + adCycle);

			// interstitial may only be shown when adCycle is even
			if (adCycle % 2 == 0) {

				// Math.random() lies in [0, 1), so the new cycle is 0 to 9 and even about half the
				// time. The starting value 2 sends the first complete Calculate down this branch.
				adCycle = (int) (Math.random() * 10);


				if (adShowCounter > 0) {
					interstitialAd.show();
				}

				showResult();

			} else {

				// Both branches draw the next cycle before showing the result.
				adCycle = (int) (Math.random() * 10);

				exitArmed = false; // reset the option to show and exit prompt after calculation

				showResult();

				Log.i("RMR_passed", totalRmr + " ");
			}

			Log.e("ran+", "" + adCycle);

		} else {

			// A long toast at the top centre, listing each unset parameter on its own line.
			Toast toastError = Toast
					.makeText(
							getApplicationContext(),
							"The following parameters are not set: \n \n"
									+ sb.toString(), Toast.LENGTH_LONG);
			toastError.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
			toastError.show();

		}

		// reload the banner
		bannerAd.loadAd(adRequest);
	}

	/**
	 * Displays the results dialog.
	 */
	private void showResult() {

		// Must run first, because saveRecord and the dialog text read the totals and class strings
		// it sets.
		computeRatings();

		// save values to DB on each calculate
		saveRecord();

		AlertDialog.Builder builder = new AlertDialog.Builder(
				MainActivity.this);
		builder.setTitle("Bieniawski (1993) says:");
		// The message shows the RMR, then the class, description, stability time, cohesion and
		// friction strings for its class level.
		builder.setMessage(getString(R.string.result) + " " + totalRmr
				+ "\n" + getString(R.string.class_label) + ": "
				+ rockClassNumeral + "\n"
				+ getString(R.string.description) + ": " + rockDescription
				+ "\n" + getString(R.string.stabtime) + ": " + "\n"
				+ stabilityTime + "\n"
				+ getString(R.string.cohesionrange) + ": " + "\n"
				+ cohesionRange + "\n" + getString(R.string.frictionrange)
				+ ": " + "\n" + frictionRange);
		builder.setNeutralButton("Ok", new ResultOkListener(MainActivity.this));
		builder.show();


		// make ready for the next interstitial
		interstitialAd.loadAd(adRequest);

		rmrResultText.setText("RMR = " + String.valueOf(totalRmr));

		// Dividing by 9.0 keeps the division in floating point; an int divisor would truncate 4/9
		// to 0. At RMR 44 Q is 1, and each 9 points multiply or divide it by e. For example, RMR
		// 48 gives exp(4/9) ≈ 1.56 and RMR 35 gives exp(-1) ≈ 0.37.
		double qRating = Math.exp((totalRmr - 44) / 9.0);

		// The pattern "#0.00" keeps at least one integer digit and rounds to two decimals.
		qResultText.setText("Q = " + qFormat.format(qRating) + " "
				+ "[Bieniawski 1993]");
	}

	/**
	 * Stores the label texts captured by validateAndCalculate, the spinner's item text, the nine
	 * ratings, and the totals and class strings under projectKey and siteKey. It depends on
	 * computeRatings having run in the same pass. The argument order must match storeResult's
	 * parameters.
	 */
	private void saveRecord() {
	// save current set
	// use project and site IDs from input
	recordStore.storeResult(projectKey, siteKey, fieldTexts[0], fieldTexts[1],
			fieldTexts[2], fieldTexts[3], fieldTexts[4], fieldTexts[5],
			fieldTexts[6], fieldTexts[7], fieldTexts[8], fieldTexts[9],
			fieldTexts[10], fieldTexts[11], fieldTexts[12],
			orientationSpinner.getSelectedItem().toString(), ratingValues[0],
			ratingValues[1], ratingValues[2], ratingValues[3],
			ratingValues[4], ratingValues[5], ratingValues[6],
			ratingValues[7], ratingValues[8], totalRating,
			orientationAdjustment, totalRmr, rockClassNumeral,
			rockDescription, stabilityTime, cohesionRange, frictionRange);
}

	/**
	 * Sums the ratings into the RMR and looks up the rock class descriptions.
	 */
	private void computeRatings() {

		// Reset on every call, because the loop below adds into it.
		totalRating = 0;

		int i;

		for (i = 0; i < 9; i++) {

			// Example with the positions Reset leaves (2 for most bars, 0 for infilling and
			// weathering): 2+13+10+2+4+3+6+6+7 gives 53.
			ratingValues[i] = ratingTable[i][selectedRatingIndices[i]];
			totalRating += ratingValues[i];
		}

		// The spinner's long item id is cast to int and offset by 9, so item 0 selects row 9; the
		// orientation slider's position then picks the adjustment. Continuing the example, item 0
		// at position 2 gives -5 and an RMR of 48.
		orientationAdjustment = ratingTable[(int) (9 + orientationSpinner
				.getSelectedItemId())][selectedRatingIndices[9]];

		totalRmr = totalRating + orientationAdjustment;

		int rateLevel;

		// Bands of 20: below 21 is level 0, 21 to 40 level 1, 41 to 60 level 2, 61 to 80 level 3,
		// and 81 or more level 4. An RMR of 48 falls in level 2, class III, fair rock. A negative
		// RMR, possible with the largest orientation penalty, still maps to level 0.
		if (totalRmr < 21) {
			rateLevel = 0;
		} else if (totalRmr < 41) {
			rateLevel = 1;
		} else if (totalRmr < 61) {
			rateLevel = 2;
		} else if (totalRmr < 81) {
			rateLevel = 3;
		} else {
			rateLevel = 4;
		}

		// assign class labels according to lookup table
		rockClassNumeral = ratingDescriptionTable[0][rateLevel];
		rockDescription = ratingDescriptionTable[1][rateLevel];
		stabilityTime = ratingDescriptionTable[2][rateLevel];
		cohesionRange = ratingDescriptionTable[3][rateLevel];
		frictionRange = ratingDescriptionTable[4][rateLevel];

	}

	/**
	 * When the app is paused, write all progress into the db.
	 */
	@Override
	protected void onPause() {
		// saveState must run before close, since it writes through recordStore.
		super.onPause();

		saveState();
		recordStore.close();
	}

	/**
	 * Stores the current UI state in the database.
	 */
	private void saveState() {

		// state of sliders
		selectedRatingIndices[0] = uniaxialStrengthBar.getProgress();
		selectedRatingIndices[1] = rqdBar.getProgress();
		selectedRatingIndices[2] = spacingBar.getProgress();
		selectedRatingIndices[3] = persistenceBar.getProgress();
		selectedRatingIndices[4] = apertureBar.getProgress();
		selectedRatingIndices[5] = roughnessBar.getProgress();
		selectedRatingIndices[6] = infillingBar.getProgress();
		selectedRatingIndices[7] = weatheringBar.getProgress();
		selectedRatingIndices[8] = groundwaterBar.getProgress();
		selectedRatingIndices[9] = orientationBar.getProgress();

		// state of spinner
		orientationPosition = orientationSpinner.getSelectedItemPosition();

		// state of text fields
		fieldTexts[0] = (String) uniaxialValue.getText();
		// Same snapshot as in validateAndCalculate, taken again so the stored state matches the
		// screen at the moment of pausing.
		fieldTexts[1] = (String) rqdValue.getText();
		fieldTexts[2] = (String) spacingValue.getText();
		fieldTexts[3] = (String) persistenceValue.getText();
		fieldTexts[4] = (String) apertureValue.getText();
		fieldTexts[5] = (String) roughnessValue.getText();
		fieldTexts[6] = (String) infillingValue.getText();
		fieldTexts[7] = (String) weatheringValue.getText();
		fieldTexts[8] = (String) groundwaterValue.getText();
		fieldTexts[9] = (String) orientationValue.getText();
		fieldTexts[10] = (String) strengthClassValue.getText();
		fieldTexts[11] = (String) rqdClassValue.getText();
		fieldTexts[12] = (String) favourabilityValue.getText();

		// save current state into Table
		// use projectKey and siteKey as unique identifiers
		recordStore.storeState(projectKey, siteKey, selectedRatingIndices[0],
				selectedRatingIndices[1], selectedRatingIndices[2],
				selectedRatingIndices[3], selectedRatingIndices[4],
				selectedRatingIndices[5], selectedRatingIndices[6],
				selectedRatingIndices[7], selectedRatingIndices[8],
				selectedRatingIndices[9], orientationPosition, fieldTexts[0],
				fieldTexts[1], fieldTexts[2], fieldTexts[3], fieldTexts[4],
				fieldTexts[5], fieldTexts[6], fieldTexts[7], fieldTexts[8],
				fieldTexts[9], fieldTexts[10], fieldTexts[11],
				fieldTexts[12]);
	}

	/**
	 * Restores the saved UI state from the database.
	 */
	private void loadRecords() {

		// The cursor is walked twice: once to test for a non-zero stored state, then to restore
		// it.
		Cursor c = recordStore.fetchState(projectKey, siteKey);

		int recordsExist = 0;

		if (c.moveToFirst()) {

			do {

				// The sum restarts with = on each row, so when several rows come back only the
				// last one decides. A state stored with the spinner and every slider at 0 sums to
				// 0 and is not restored.
				recordsExist = c.getInt(13); // sum of the spinner and slider columns 13 to 23
				recordsExist += c.getInt(14);
				recordsExist += c.getInt(15);
				recordsExist += c.getInt(16);
				recordsExist += c.getInt(17);
				recordsExist += c.getInt(18);
				recordsExist += c.getInt(19);
				recordsExist += c.getInt(20);
				recordsExist += c.getInt(21);
				recordsExist += c.getInt(22);
				recordsExist += c.getInt(23);

			} while (c.moveToNext());

		} else {
			recordsExist = 0;
			Log.e("check", " " + recordsExist);
			Toast.makeText(MainActivity.this, "SHIT", Toast.LENGTH_SHORT).show();
		}

		// Restores only when some spinner or slider position was non-zero; otherwise the screen
		// keeps what onCreate set up.
		if (recordsExist > 0) {

			if (c.moveToFirst()) {

				do {

					// Columns 0 to 12 hold the label texts, 13 the spinner position and 14 to 23
					// the slider progress values. These indices must match the column order
					// returned by fetchState. The labels come after the sliders, whose listeners
					// would otherwise fill a label that was saved empty.
					orientationSpinner.setSelection(c.getInt(13));

					uniaxialStrengthBar.setProgress(c.getInt(14));
					rqdBar.setProgress(c.getInt(15));
					spacingBar.setProgress(c.getInt(16));
					persistenceBar.setProgress(c.getInt(17));
					apertureBar.setProgress(c.getInt(18));
					roughnessBar.setProgress(c.getInt(19));
					infillingBar.setProgress(c.getInt(20));
					weatheringBar.setProgress(c.getInt(21));
					groundwaterBar.setProgress(c.getInt(22));
					orientationBar.setProgress(c.getInt(23));

					uniaxialValue.setText(c.getString(0));
					rqdValue.setText(c.getString(1));
					spacingValue.setText(c.getString(2));
					persistenceValue.setText(c.getString(3));
					apertureValue.setText(c.getString(4));
					roughnessValue.setText(c.getString(5));
					infillingValue.setText(c.getString(6));
					weatheringValue.setText(c.getString(7));
					groundwaterValue.setText(c.getString(8));
					orientationValue.setText(c.getString(9));
					strengthClassValue.setText(c.getString(10));
					rqdClassValue.setText(c.getString(11));
					favourabilityValue.setText(c.getString(12));


				} while (c.moveToNext());

			} else {
				Log.e("fecha1", c.getString(23));

				Toast.makeText(MainActivity.this, "SHIT",
						Toast.LENGTH_SHORT).show();
			}
		}

		// Closed on every path, after both passes.
		c.close();
	}

	/**
	 * @param outState
	 *            The bundle holding stored UI elements
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the default view saving runs here; the calculator's state is kept through the
		// database writes in onPause.
		super.onSaveInstanceState(outState);
	}

	/**
	 * Sets all sliders to report to their listeners.
	 */
	public void attachSliderListeners() {

		// The spinner gets an item-selected listener and the other ten controls get seek-bar
		// listeners, each constructed with this activity.
		uniaxialStrengthBar
				.setOnSeekBarChangeListener(new UniaxialSeekListener(
						MainActivity.this));
		rqdBar.setOnSeekBarChangeListener(new RqdSeekListener(MainActivity.this));
		spacingBar
				.setOnSeekBarChangeListener(new SpacingSeekListener(MainActivity.this));
		persistenceBar
				.setOnSeekBarChangeListener(new PersistenceSeekListener(
						MainActivity.this));
		apertureBar
				.setOnSeekBarChangeListener(new ApertureSeekListener(MainActivity.this));
		roughnessBar
				.setOnSeekBarChangeListener(new RoughnessSeekListener(MainActivity.this));

		infillingBar
				.setOnSeekBarChangeListener(new InfillingSeekListener(MainActivity.this));
		weatheringBar
				.setOnSeekBarChangeListener(new WeatheringSeekListener(MainActivity.this));
		groundwaterBar
				.setOnSeekBarChangeListener(new GroundwaterSeekListener(MainActivity.this));

		orientationSpinner
				.setOnItemSelectedListener(new OrientationSelectListener(MainActivity.this));
		orientationBar
				.setOnSeekBarChangeListener(new OrientationSeekListener(MainActivity.this));
	}


	@Override
	protected void onResume() {

		super.onResume();

		if (isAppDebuggable(this)) {
			finish();
		}

		// Reopens the database closed in onPause before loadRecords reads it; on the first start
		// it was already opened in onCreate.
		recordStore.open(); // open db

		loadRecords(); // retrieve value set

		// Any return to the screen disarms the exit prompt, so the next Back press only shows the
		// hint toast.
		exitArmed = false;

	}

	/**
	 * Reads FLAG_DEBUGGABLE from the package's ApplicationInfo. If the package lookup throws,
	 * pInfo stays null and the method returns false.
	 */
	public static boolean isAppDebuggable(Activity context) {
		boolean isDebugMode = false;
		PackageInfo pInfo = null;
		try {
			pInfo = context.getPackageManager().getPackageInfo(
					context.getApplication().getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (pInfo != null) {
			isDebugMode = (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}
		return isDebugMode;
	}

	@Override
	public void onBackPressed() {

		Log.e("EXIT", exitPressCount + " " + exitArmed);

		// A press while unarmed arms the prompt and shows a hint; a press while armed opens the
		// exit dialog. exitPressCount starts at 0 and only grows, so the test below holds after
		// every increment.
		if (exitArmed) {

			exitPressCount += 1;

			if (exitPressCount > 0) {

				Log.e("EXIT", "ich will raus");

				AlertDialog exitQuestion = new AlertDialog.Builder(this)
						.setTitle(getString(R.string.exit))
						.setMessage(getString(R.string.closemessage))
						.setPositiveButton(getString(R.string.close),
								new ExitPositiveListener(MainActivity.this))
						.setNeutralButton(getString(R.string.share),
								new ExitNeutralListener(MainActivity.this))
						.setNegativeButton("Google Play",
								new ExitNegativeListener(MainActivity.this))
						.create();

				// getButton returns the buttons only once the dialog has been shown, so the
				// tinting comes after show() and still checks for null.
				exitQuestion.show();

				// colorize buttons
				Button dButton = exitQuestion
						.getButton(DialogInterface.BUTTON_NEGATIVE);
				if (dButton != null) {
					// LightingColorFilter multiplies each pixel by the first colour and adds the
					// second; these calls tint the negative and neutral button backgrounds.
					dButton.getBackground().setColorFilter(
							new LightingColorFilter(0xffffffff, 0xffaa0000));
				}

				dButton = exitQuestion
						.getButton(DialogInterface.BUTTON_NEUTRAL);
				if (dButton != null) {
					dButton.getBackground().setColorFilter(
							new LightingColorFilter(0xffffffff, 0xff00ff00));
				}


			}

		} else {
			exitArmed = true;
			Toast.makeText(this, "Press Back to exit the App.",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item ids 1 to 4 are the values onOptionsItemSelected switches on. All items share order
		// 0, so they appear in the order added, with Manual last.
		menu.add(0, 1, 0, "Exit").setIcon(
				android.R.drawable.ic_menu_close_clear_cancel);

		menu.add(0, 2, 0, "more Apps").setIcon(R.drawable.ic_action_labels);

		menu.add(0, 4, 0, R.string.share).setIcon(
				android.R.drawable.ic_menu_share);

		menu.add(0, 3, 0, "Manual").setIcon(android.R.drawable.ic_menu_help);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each case handles one id set in onCreateOptionsMenu; the super call below runs for every
		// item and supplies the return value.
		switch (item.getItemId()) {

		// Handle item selection

		// exit prompt
		case 1:

			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
			builder.setTitle("RMR Calc")
					.setMessage(
							"Do You like RMR Calc? \n Please support us by buying the full Version")
					.setPositiveButton("Google Play",
							new BuyPromptPositiveListener(MainActivity.this))
					.setNegativeButton("Finish",
							new ExitPromptNegativeListener(MainActivity.this))
					.show();

			break;

		// more apps in the store
		case 2:

			// Passes a market: search URI to whichever app handles ACTION_VIEW for it.
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
			moreAppsIntent.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
			startActivity(moreAppsIntent);

			break;

		// manual
		case 3:

			// Starts the Manual activity explicitly by class.
			startActivity(new Intent(this, Manual.class));

			break;

		case 4:

			shareApp();

			break;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Static entry point so listener classes can send the share intent without reaching the
	 * private shareApp.
	 */
	public static void shareFromActivity(MainActivity activity) {
		activity.shareApp();
	}

	private void shareApp() {

		// A plain-text ACTION_SEND whose subject and body come from string resources; the system
		// lets the user pick the receiving app.
		Intent shareApp = new Intent(Intent.ACTION_SEND);
		shareApp.setType("text/plain");
		shareApp.putExtra(Intent.EXTRA_SUBJECT, getResources()
				.getString(R.string.shareintent));
		shareApp.putExtra(Intent.EXTRA_TEXT, getResources()
				.getString(R.string.shareintent2));
		startActivity(shareApp);

	}

}
