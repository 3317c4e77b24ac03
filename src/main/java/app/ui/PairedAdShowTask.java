/*
 * Runnable posted by PairedBluetoothFragment.showAdDelayed; it shows the fragment's interstitial
 * only if that ad has finished loading.
 */
package app.ui;

public class PairedAdShowTask implements Runnable {
    public final PairedBluetoothFragment fragment;
    public PairedAdShowTask(PairedBluetoothFragment Fragment){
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
