package unnamed;

import com.google.android.gms.ads.AdListener;

import es.brinora.rockmassratingcalc.MainActivity;

/**
 * Once the interstitial is closed, no other is shown until the next start.
 */
public class InterstitialAdListener extends AdListener {

	private final MainActivity activity;

	public InterstitialAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.adShowCounter = 0;
	}
}
