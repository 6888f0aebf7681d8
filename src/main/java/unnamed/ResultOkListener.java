package unnamed;

import android.content.DialogInterface;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * "Ok" of the result dialog: closes it and leaves the exit prompt as it is.
 */
public class ResultOkListener implements DialogInterface.OnClickListener {

	public ResultOkListener(MainActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
