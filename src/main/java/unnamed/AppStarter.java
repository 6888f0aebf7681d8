package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Counts the app's starts in the activity's preferences. The first start shows no interstitial;
 * from the second on, adShowCounter holds the number of earlier starts.
 */
public class AppStarter {

	private final MainActivity activity;

	public AppStarter(MainActivity activity) {
		this.activity = activity;
	}

	public void start() {
		SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
		int earlierStarts = preferences.getInt("starts", 0);
		preferences.edit().putInt("starts", earlierStarts + 1).apply();
		activity.adShowCounter = earlierStarts;
	}
}
