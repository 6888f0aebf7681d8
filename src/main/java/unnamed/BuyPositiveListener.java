package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * "Google Play" of the Info dialog: opens the full version's store page.
 */
public class BuyPositiveListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	public BuyPositiveListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=es.brinora.rockmassratingcalcfull")));
	}
}
