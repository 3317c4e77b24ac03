/*
 * MainActivity adds this fragment once, and list switches only replace the container, so the ad is
 * not loaded again when screens change.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.facebook.ads.InterstitialAd;

import expertprogramming.org.ipfinder.R;

/**
 * Has no view: creates and loads the Facebook interstitial and shows it through
 * InterstitialShowTask 2000 ms later.
 */
public class AdHostFragment extends Fragment {
    public InterstitialAd facebookInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookInterstitialAd = new InterstitialAd(getContext(), getString(R.string.facebook_interstitial));
        facebookInterstitialAd.loadAd();
        final int delay = 2000;
        // Handler() binds to the calling thread's looper; onCreate runs on the main thread, so the
        // task runs on the main looper whose clock the tests advance.
        new Handler().postDelayed(new InterstitialShowTask(this), delay);
    }
}
