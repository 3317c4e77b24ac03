/*
 * Robolectric tests of ad timing on the main looper's fake clock: each list screen's Google
 * interstitial is shown 2000 ms after a close is reported, and the activity's Facebook
 * interstitial 2000 ms after start. The stubbed ads set loaded on load and clear it on show, so
 * the loaded flag turning false is how a show is detected.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import java.time.Duration;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import expertprogramming.org.ipfinder.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Still loaded at 1999 ms and gone at 2000 ms pins the show to exactly the delay, neither
     * early nor late.
     */
    private static void assertShownTwoSecondsAfterClose(InterstitialAd ad, AdListener listener) {
        assertTrue(ad.isLoaded());
        listener.onAdClosed();
        idle(1999);
        assertTrue(ad.isLoaded());
        idle(1);
        assertFalse(ad.isLoaded());
    }

    @Test
    public void listScreenAdIsShownTwoSecondsAfterAClose() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SavedWifiFragment wifi = (SavedWifiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertShownTwoSecondsAfterClose(wifi.interstitialAd, new WifiAdCloseListener(wifi));

        activity.findViewById(R.id.button_paired_bluetooth).performClick();
        // Runs the pending replace transaction so findFragmentById returns the paired screen.
        idle(0);
        PairedBluetoothFragment paired = (PairedBluetoothFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertShownTwoSecondsAfterClose(paired.interstitialAd, new PairedAdCloseListener(paired));
    }

    @Test
    public void facebookAdIsShownAfterTheDelayAndMissingAdIsLeftAlone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdHostFragment host = (AdHostFragment) activity.getSupportFragmentManager().findFragmentByTag("ads");
        assertTrue(host.facebookInterstitialAd.isAdLoaded());
        idle(2000);
        assertFalse(host.facebookInterstitialAd.isAdLoaded());

        AdHostFragment empty = new AdHostFragment();
        // This fragment never ran onCreate, so its ad field is null; the task must return without
        // throwing and leave it null.
        new InterstitialShowTask(empty).run();
        assertNull(empty.facebookInterstitialAd);
    }
}
