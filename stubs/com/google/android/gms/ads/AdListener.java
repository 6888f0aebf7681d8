/*
 * Stand-in for the ads SDK's ad listener, which the registries here do not serve.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown interstitial is closed. */
    public void onAdClosed() {
    }
}
