package es.brinora.rockmassratingcalc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to use the app.
 */
public class Manual extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual);
	}
}
