/*
 * Robolectric tests of NetworkUtils against a live MainActivity: a single non-cancelable progress
 * dialog, a Wi-Fi prompt whose Enable button acts by an action type, connectivity checks on Wi-Fi
 * and mobile NetworkInfo set through the shadow ConnectivityManager, and the set of strings
 * isBlankOrNull treats as empty.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.util.ReflectionHelpers;

import app.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void showsOneUncancelableProgressUntilDismissed() {
        NetworkUtils.showProgress(activity, "Loading");
        ProgressDialog dialog = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // A second call while one is showing keeps the first dialog and its message; no new dialog
        // is made.
        NetworkUtils.showProgress(activity, "Other");
        assertSame(dialog, ShadowProgressDialog.getLatestDialog());
        assertEquals("Loading", shadowOf(dialog).getMessage());

        NetworkUtils.dismissProgress();
        assertFalse(dialog.isShowing());
        // A second dismiss with nothing showing must not throw.
        NetworkUtils.dismissProgress();
    }

    private AlertDialog clickWifiDialog(int actionType, int button) {
        AlertDialog dialog = NetworkUtils.createWifiDialog(activity, "Wi-Fi is off", "Turn it on?", actionType);
        dialog.show();
        dialog.getButton(button).performClick();
        // Runs the work the click posted to the main thread before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void wifiDialogEnableActsByTypeAndCancelDoesNothing() {
        WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(false);
        AlertDialog dialog = NetworkUtils.createWifiDialog(activity, "Wi-Fi is off", "Turn it on?", 1);
        dialog.show();
        assertEquals("Wi-Fi is off", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Turn it on?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Enable", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // Action types as used here: Enable with type 1 switches Wi-Fi on and closes the dialog,
        // type 2 opens location settings, and type 3 has no effect the test can see, neither Wi-Fi
        // nor a started activity.
        clickWifiDialog(1, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(wifiManager.isWifiEnabled());
        clickWifiDialog(3, DialogInterface.BUTTON_POSITIVE);
        assertFalse(wifiManager.isWifiEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(clickWifiDialog(1, DialogInterface.BUTTON_POSITIVE).isShowing());
        assertTrue(wifiManager.isWifiEnabled());
        clickWifiDialog(2, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private void setNetwork(int type, String typeName, NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first argument is the detailed state, left null; newInstance takes no type name, so
        // mTypeName, which getTypeName returns, is set by reflection.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        shadowOf(manager).setNetworkInfo(type, info);
        // Only a connected info becomes active; a disconnected one leaves the active info as it
        // was.
        if (state == NetworkInfo.State.CONNECTED) {
            shadowOf(manager).setActiveNetworkInfo(info);
        }
    }

    @Test
    public void networkIsConnectedOverWifiOrMobileOnly() {
        setNetwork(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.DISCONNECTED);
        setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED);
        assertFalse(NetworkUtils.isNetworkConnected(activity));
        assertNull(NetworkUtils.getActiveNetworkType(activity));

        setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.CONNECTED);
        assertTrue(NetworkUtils.isNetworkConnected(activity));
        assertEquals("MOBILE", NetworkUtils.getActiveNetworkType(activity));
        // Setting Wi-Fi connected after mobile replaces the active info, so the reported type
        // follows the latest one.
        setNetwork(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.CONNECTED);
        assertEquals("WIFI", NetworkUtils.getActiveNetworkType(activity));

        // With no Wi-Fi info at all, the test expects not connected even though the mobile info is
        // still connected.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertFalse(NetworkUtils.isNetworkConnected(activity));
    }

    @Test
    public void blankOrNullCoversTheListedValuesOnly() {
        for (String blank : new String[] {null, "", ".", "null", "0", "  "}) {
            // The value is passed as the failure message, so a failing case names itself.
            assertTrue(blank, NetworkUtils.isBlankOrNull(blank));
        }
        // "00" is not blank, so "0" matches only as the whole string, not as any run of zeros.
        assertFalse(NetworkUtils.isBlankOrNull("00"));
        assertFalse(NetworkUtils.isBlankOrNull("word"));
    }
}
