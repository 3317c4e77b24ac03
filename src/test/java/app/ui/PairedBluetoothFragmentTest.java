/*
 * Robolectric tests of the paired Bluetooth screen against the shadow adapter. With Bluetooth on
 * it lists bonded devices in order and rereads them on refresh; with it off the screen turns it
 * on, shows a toast and loads once a one-second check finds the adapter enabled. When Bluetooth is
 * unsupported it shows a toast and an empty list.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import expertprogramming.org.ipfinder.R;

@RunWith(RobolectricTestRunner.class)
public class PairedBluetoothFragmentTest {
    /**
     * Insertion order is kept, and the expected rows follow the order in which devices were
     * bonded.
     */
    private final Set<BluetoothDevice> bonded = new LinkedHashSet<>();

    private void bond(String name, String address) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        bonded.add(device);
        // The shadow is given the whole set each time, so it reports every device bonded so far.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
    }

    private MainActivity openPairedScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button_paired_bluetooth).performClick();
        // Commits the replace so the paired fragment is created and reads the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsBondedDevicesAndRefreshReadsThemAgain() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        bond("Headset", "00:11:22:33:44:55");
        // A null name leaves the row's name text empty, so its joined text starts with a space.
        bond(null, "66:77:88:99:AA:BB");
        MainActivity activity = openPairedScreen();
        assertEquals(Arrays.asList("Headset 00:11:22:33:44:55", " 66:77:88:99:AA:BB"), MainActivityTest.rows(activity, R.id.recycler_paired_bluetooth, R.id.bluetooth_name, R.id.bluetooth_mac_address));

        // Bonded after the first load, so only the refresh below makes this device appear.
        bond("Watch", "CC:DD:EE:FF:00:11");
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        assertEquals(Arrays.asList("Headset 00:11:22:33:44:55", " 66:77:88:99:AA:BB", "Watch CC:DD:EE:FF:00:11"), MainActivityTest.rows(activity, R.id.recycler_paired_bluetooth, R.id.bluetooth_name, R.id.bluetooth_mac_address));
        PairedBluetoothFragment fragment = (PairedBluetoothFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Items the fragment does not handle, such as home, must give false so the activity can
        // act on them.
        assertFalse(fragment.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }

    @Test
    public void turnsBluetoothOnAndLoadsTheListASecondLater() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        bond("Headset", "00:11:22:33:44:55");
        MainActivity activity = openPairedScreen();
        assertTrue(adapter.isEnabled());
        assertEquals("Please Wait... Enabling Bluetooth", ShadowToast.getTextOfLatestToast());
        // Right after enabling, the list is still empty; it fills only after the 1000 ms wait
        // below.
        assertEquals(Arrays.asList(), MainActivityTest.rows(activity, R.id.recycler_paired_bluetooth, R.id.bluetooth_name, R.id.bluetooth_mac_address));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("Headset 00:11:22:33:44:55"), MainActivityTest.rows(activity, R.id.recycler_paired_bluetooth, R.id.bluetooth_name, R.id.bluetooth_mac_address));
    }

    @Test
    public void waitsForBluetoothThatTakesLongerThanASecondToTurnOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = openPairedScreen();
        shadowOf(adapter).setEnabled(false); // the radio is still starting
        // The first one-second check finds the adapter still off and lists nothing; the test
        // expects the screen to check again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(adapter).setEnabled(true);
        bond("Headset", "00:11:22:33:44:55");
        // The second check, with the adapter now on, finds the new bond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("Headset 00:11:22:33:44:55"), MainActivityTest.rows(activity, R.id.recycler_paired_bluetooth, R.id.bluetooth_name, R.id.bluetooth_mac_address));
    }

    @Test
    public void reportsMissingBluetoothWithAnEmptyList() {
        // Marks Bluetooth as unsupported on the device; the screen must still open and show an
        // empty list.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MainActivity activity = openPairedScreen();
        assertEquals("Bluetooth Not Supported", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), MainActivityTest.rows(activity, R.id.recycler_paired_bluetooth, R.id.bluetooth_name, R.id.bluetooth_mac_address));
    }
}
