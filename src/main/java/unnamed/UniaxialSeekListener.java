/*
 * Maps the uniaxial strength slider's position to the strength range and its strength class, then
 * clears the shown result.
 */
package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the uniaxial compressive strength and its strength class for the slider's progress, which
 * is the column of MainActivity.ratingTable.
 */
public class UniaxialSeekListener implements SeekBar.OnSeekBarChangeListener {

	/**
	 * Seven entries, one more than the other sliders, which matches the maximum of 6 that the test
	 * checks.
	 */
	private final String[] strengths = { "< 1 MPa", "1 - 5 MPa", "5 - 25 MPa", "25 - 50 MPa", "50 - 100 MPa", "100 - 250 MPa", "> 250 MPa" };

	/**
	 * Parallel to strengths by index: position 6 gives "> 250 MPa" with "Extremely strong".
	 */
	private final String[] strengthClasses = { "Extremely weak", "Very weak", "Weak", "Medium strong", "Strong", "Very strong", "Extremely strong" };

	private final MainActivity activity;

	public UniaxialSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.uniaxialValue.setText(strengths[progress]);
		activity.strengthClassValue.setText(strengthClasses[progress]);
		// Runs for programmatic moves as well, so a restore or reset also clears the result.
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
