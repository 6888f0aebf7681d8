package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the infilling of the discontinuities for the slider's progress, which is the column of
 * MainActivity.ratingTable.
 */
public class InfillingSeekListener implements SeekBar.OnSeekBarChangeListener {

	private final String[] infillings = { "None", "Hard < 5 mm", "Hard > 5 mm", "Soft < 5 mm", "Soft > 5 mm" };

	private final MainActivity activity;

	public InfillingSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.infillingValue.setText(infillings[progress]);
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
