package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the aperture of the discontinuities for the slider's progress, which is the column of
 * MainActivity.ratingTable.
 */
public class ApertureSeekListener implements SeekBar.OnSeekBarChangeListener {

	private final String[] apertures = { "None", "< 0.1 mm", "0.1 - 1 mm", "1 - 5 mm", "> 5 mm" };

	private final MainActivity activity;

	public ApertureSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.apertureValue.setText(apertures[progress]);
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
