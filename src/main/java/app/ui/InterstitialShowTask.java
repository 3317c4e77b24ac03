/*
 * Runnable that shows the host fragment's com.facebook.ads interstitial only when the ad exists,
 * has finished loading and is not invalidated; otherwise it does nothing.
 */
package app.ui;

import com.facebook.ads.InterstitialAd;

public class InterstitialShowTask implements Runnable {

    public final AdHostFragment fragment;
     public InterstitialShowTask(AdHostFragment fragment) {
        super();
        this.fragment = fragment;
     }

    @Override
    public void run() {
        InterstitialAd ad = fragment.facebookInterstitialAd;
        if( ad == null) {return;}
        if(ad.isAdLoaded() && !fragment.facebookInterstitialAd.isAdInvalidated()){fragment.facebookInterstitialAd.show();}
    }
}
