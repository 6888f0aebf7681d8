/*
 * Handles each incoming intent by reading its "referrer" string extra, handing it to
 * ReferrerStore, then passing the same intent to a CampaignTrackingService that is created lazily.
 */
package com.google.android.gms.tagmanager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingService;

import unnamed.ReferrerStore;

public final class InstallReferrerService extends IntentService {
    /**
     * When set, this replaces the application context for both calls in onHandleIntent.
     */
    Context contextOverride;
    CampaignTrackingService campaignTrackingService;

    public InstallReferrerService() {
        super("InstallReferrerService");
    }

    private void forwardToCampaignTracking(Context context, Intent intent) {
        // Created on first use and reused for later intents handled by this instance.
        if (this.campaignTrackingService == null) {
            this.campaignTrackingService = new CampaignTrackingService();
        }
        this.campaignTrackingService.a(context, intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This is null when the intent carries no referrer extra, and it is passed on unchanged.
        String referrer = intent.getStringExtra("referrer");
        Context applicationContext = this.contextOverride != null ? this.contextOverride : getApplicationContext();
        ReferrerStore.saveReferrer(applicationContext, referrer);
        forwardToCampaignTracking(applicationContext, intent);
    }
}
