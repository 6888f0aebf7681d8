package unnamed;

import android.content.DialogInterface;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * "Google Play" of the menu's Exit dialog: opens the full version's store page.
 */
public class BuyPromptPositiveListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public BuyPromptPositiveListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new BuyPositiveListener(activity).onClick(dialog, which);
	}
}
