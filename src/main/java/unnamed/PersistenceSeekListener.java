package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the persistence of the discontinuities for the slider's progress, which is the column of
 * MainActivity.ratingTable.
 */
public class PersistenceSeekListener implements SeekBar.OnSeekBarChangeListener {

	private final String[] persistences = { "< 1 m", "1 - 3 m", "3 - 10 m", "10 - 20 m", "> 20 m" };

	private final MainActivity activity;

	public PersistenceSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.persistenceValue.setText(persistences[progress]);
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
