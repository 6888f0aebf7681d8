package unnamed;

import android.content.DialogInterface;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * "No, thanks" of the Info dialog: closes it.
 */
public class BuyNegativeListener implements DialogInterface.OnClickListener {

	public BuyNegativeListener(MainActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
