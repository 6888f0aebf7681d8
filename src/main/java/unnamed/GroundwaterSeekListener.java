/*
 * Maps the groundwater slider's position to its text label on the activity and wipes any shown
 * result, because the inputs have changed.
 */
package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the groundwater condition for the slider's progress, which is the column of
 * MainActivity.ratingTable.
 */
public class GroundwaterSeekListener implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Indexed directly by progress, so the slider's max must stay at 4 or below; a higher position
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private final String[] groundwaters = { "Completely dry", "Damp", "Wet", "Dripping", "Flowing" };

	private final MainActivity activity;

	public GroundwaterSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.groundwaterValue.setText(groundwaters[progress]);
		// This runs on every change, including setProgress from code, so restoring or resetting
		// sliders also clears the result.
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
