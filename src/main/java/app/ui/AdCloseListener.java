package app.ui;

import com.google.android.gms.ads.AdListener;

public class AdCloseListener extends AdListener {
    public final PairedBluetoothFragment fragment;
    public AdCloseListener(PairedBluetoothFragment Fragment){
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
