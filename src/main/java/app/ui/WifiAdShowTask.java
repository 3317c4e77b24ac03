/*
 * Runnable posted by SavedWifiFragment.showAdDelayed; it shows the fragment's interstitial only if
 * that ad has loaded, and otherwise does nothing.
 */
package app.ui;

public class WifiAdShowTask implements Runnable {
    public final SavedWifiFragment fragment;
    public WifiAdShowTask(SavedWifiFragment Fragment){
        super();
        fragment = Fragment;
    }

    @Override
    public void run() {
            if(fragment.interstitialAd.isLoaded()){
                fragment.interstitialAd.show();
            }
    }
}
