/*
 * Stand-in for the analytics SDK's campaign tracking, which the registries here do not serve. It
 * keeps the intent's "referrer" extra as the campaign, in its own SharedPreferences file, for later
 * tracking; nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.Intent;

public class CampaignTrackingService {

    public CampaignTrackingService() {
    }

    public void a(Context context, Intent intent) {
        context.getSharedPreferences("campaign", Context.MODE_PRIVATE).edit()
                .putString("referrer", intent.getStringExtra("referrer")).apply();
    }
}
