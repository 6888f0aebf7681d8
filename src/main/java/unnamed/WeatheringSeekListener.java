package unnamed;

import android.widget.SeekBar;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Shows the weathering of the discontinuities for the slider's progress, which is the column of
 * MainActivity.ratingTable.
 */
public class WeatheringSeekListener implements SeekBar.OnSeekBarChangeListener {

	private final String[] weatherings = { "None", "Slight", "Moderate", "High", "Decomposed" };

	private final MainActivity activity;

	public WeatheringSeekListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.weatheringValue.setText(weatherings[progress]);
		MainActivity.clearResults(activity);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
