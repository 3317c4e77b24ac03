/*
 * Robolectric tests of the saved Wi-Fi screen, which the activity opens first: networks added to
 * the shadow WifiManager are listed in the order added, with the quotes at their ends removed, and
 * refresh reads them again.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import expertprogramming.org.ipfinder.R;

@RunWith(RobolectricTestRunner.class)
public class SavedWifiFragmentTest {
    private final WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);

    private void addNetwork(String ssid) {
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.SSID = ssid;
        wifiManager.addNetwork(configuration);
    }

    @Test
    public void listsSavedNetworksWithoutQuotesAndRefreshReadsThemAgain() {
        addNetwork("\"Home\"");
        // An unquoted SSID is expected to be shown as is.
        addNetwork("Office");
        // The expected value is Cafe "Corner: the single leading quote and both trailing quotes
        // are dropped while the inner quote stays, so quotes go only at the ends.
        addNetwork("\"Cafe \"Corner\"\"");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("Home", "Office", "Cafe \"Corner"), MainActivityTest.rows(activity, R.id.wifiname, R.id.wifi_name));

        addNetwork("\"Garden\"");
        // Garden was added after the first load, so only this refresh brings it in.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(Arrays.asList("Home", "Office", "Cafe \"Corner", "Garden"), MainActivityTest.rows(activity, R.id.wifiname, R.id.wifi_name));
    }

    @Test
    public void showsEmptyListWithoutSavedNetworksAndLeavesOtherItems() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(), MainActivityTest.rows(activity, R.id.wifiname, R.id.wifi_name));
        SavedWifiFragment fragment = (SavedWifiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Unhandled items must give false so the activity can handle them.
        assertFalse(fragment.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }
}
