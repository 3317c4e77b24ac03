package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook's interstitial ad: no ad service is reached. Loading marks it loaded;
 * showing consumes it.
 */
public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // loadAd succeeds at once here; the real SDK loads asynchronously.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        loaded = false;
        return true;
    }
}
