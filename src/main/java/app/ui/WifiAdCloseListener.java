/*
 * Ad listener that, each time the Wi-Fi fragment's interstitial closes, schedules another show
 * attempt two seconds later through showAdDelayed.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;

public class WifiAdCloseListener extends AdListener {
    public final SavedWifiFragment fragment;
    public WifiAdCloseListener(SavedWifiFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        SavedWifiFragment.showAdDelayed(fragment);
    }
}
