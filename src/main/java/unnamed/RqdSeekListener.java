/*
 * Maps the RQD slider's position to two labels at once, the RQD range and its quality class, then
 * clears any shown result.
 */
package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the RQD and its class for the slider's progress, which is the column of
 * MainActivity.ratingTable.
 */
public class RqdSeekListener implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Five ranges, so the slider's max must not exceed 4.
	 */
	private final String[] rqds = { "< 25 %", "25 - 50 %", "50 - 75 %", "75 - 90 %", "90 - 100 %" };

	/**
	 * Parallel to rqds: the same index gives the class of that range, so position 4 gives "90 -
	 * 100 %" and "Excellent".
	 */
	private final String[] rqdClasses = { "Very poor", "Poor", "Fair", "Good", "Excellent" };

	private final MainActivity activity;

	public RqdSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.rqdValue.setText(rqds[progress]);
		activity.rqdClassValue.setText(rqdClasses[progress]);
		// Clearing here means any moved slider invalidates the result shown.
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
