package unnamed;

import android.content.DialogInterface;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * "Google Play" of the exit dialog: keeps the app open, so the next Back press arms the exit
 * again, and opens the full version's store page.
 */
public class ExitNegativeListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public ExitNegativeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity.setExitArmed(activity, false);
		new BuyPositiveListener(activity).onClick(dialog, which);
	}
}
