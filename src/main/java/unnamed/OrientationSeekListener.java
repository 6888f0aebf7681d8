package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the favourability of the discontinuities' orientation for the slider's progress, which is
 * the column of the MainActivity.ratingTable row that the structure type picks, together with the
 * structure type the orientation is rated for.
 */
public class OrientationSeekListener implements SeekBar.OnSeekBarChangeListener {

	private final String[] favourabilities = { "Very favourable", "Favourable", "Fair", "Unfavourable", "Very unfavourable" };

	private final MainActivity activity;

	public OrientationSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.favourabilityValue.setText(favourabilities[progress]);
		activity.orientationValue.setText(activity.orientationSpinner.getSelectedItem().toString());
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
