/*
 * Stand-in for the ads SDK's banner sizes, which the registries here do not serve.
 */
package com.google.android.gms.ads;

public final class AdSize {

    /** A banner as wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
