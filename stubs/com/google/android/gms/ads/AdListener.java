/*
 * Only onAdClosed here; the real class has more callbacks.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' listener base. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
