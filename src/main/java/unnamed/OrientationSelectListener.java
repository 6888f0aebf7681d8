package unnamed;

import android.view.View;
import android.widget.AdapterView;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Fits the orientation slider to the picked structure type: the Slopes row of
 * MainActivity.ratingTable (the third item) has four entries, the other two five. An orientation
 * already rated names the picked type, and the shown result is cleared.
 */
public class OrientationSelectListener implements AdapterView.OnItemSelectedListener {

	private final MainActivity activity;

	public OrientationSelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.orientationBar.setMax(position == 2 ? 3 : 4);
		if (activity.orientationValue.getText().length() > 0) {
			activity.orientationValue.setText(parent.getItemAtPosition(position).toString());
		}
		MainActivity.clearResults(activity);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
