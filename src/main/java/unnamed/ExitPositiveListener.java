/*
 * Ends the app when the exit dialog's Close button is pressed, by finishing the activity given at
 * construction.
 */
package unnamed;

import android.content.DialogInterface;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * "Close" of the exit dialog: ends the app.
 */
public class ExitPositiveListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public ExitPositiveListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The test checks isFinishing() straight after this call.
		activity.finish();
	}
}
