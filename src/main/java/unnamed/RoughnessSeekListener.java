package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the roughness of the discontinuities for the slider's progress, which is the column of
 * MainActivity.ratingTable. Progress 4, Slickensided, is what infilling forces.
 */
public class RoughnessSeekListener implements SeekBar.OnSeekBarChangeListener {

	private final String[] roughnesses = { "Very rough", "Rough", "Slightly rough", "Smooth", "Slickensided" };

	private final MainActivity activity;

	public RoughnessSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.roughnessValue.setText(roughnesses[progress]);
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
