package unnamed;

import android.content.DialogInterface;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * "Finish" of the menu's Exit dialog: ends the app.
 */
public class ExitPromptNegativeListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public ExitPromptNegativeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
