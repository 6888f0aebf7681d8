package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the spacing of the discontinuities for the slider's progress, which is the column of
 * MainActivity.ratingTable.
 */
public class SpacingSeekListener implements SeekBar.OnSeekBarChangeListener {

	private final String[] spacings = { "< 60 mm", "60 - 200 mm", "200 - 600 mm", "0.6 - 2 m", "> 2 m" };

	private final MainActivity activity;

	public SpacingSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.spacingValue.setText(spacings[progress]);
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
