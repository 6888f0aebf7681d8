package unnamed;

import android.content.Context;

/**
 * Keeps the install referrer in the app's preferences.
 */
public class ReferrerStore {

	/** A null referrer leaves none stored. */
	public static void saveReferrer(Context context, String referrer) {
		context.getSharedPreferences("referrer", Context.MODE_PRIVATE).edit()
				.putString("referrer", referrer).apply();
	}
}
