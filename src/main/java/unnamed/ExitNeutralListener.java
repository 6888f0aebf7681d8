package unnamed;

import android.content.DialogInterface;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * "Share" of the exit dialog: keeps the app open, so the next Back press arms the exit again,
 * and shares the app.
 */
public class ExitNeutralListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public ExitNeutralListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity.setExitArmed(activity, false);
		MainActivity.shareFromActivity(activity);
	}
}
