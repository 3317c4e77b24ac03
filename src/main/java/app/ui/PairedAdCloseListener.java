/*
 * Ties a Google interstitial's close event to the PairedBluetoothFragment passed in, holding that
 * fragment for as long as the ad keeps this listener.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

public class PairedAdCloseListener extends AdListener {
    public final PairedBluetoothFragment fragment;
    public PairedAdCloseListener(PairedBluetoothFragment Fragment){
        super();
        fragment=Fragment;
    }
    /**
     * Each call queues another show attempt 2000 ms later through the fragment.
     */
    @Override
    public void onAdClosed() {
        PairedBluetoothFragment.showAdDelayed(fragment);
    }
}
