/*
 * Robolectric tests that the activity opens on the saved Wi-Fi list with its action bar and
 * refresh item, and swaps to the paired Bluetooth list when that button is pressed; the rows
 * helper is shared by the other screen tests.
 */
package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import expertprogramming.org.ipfinder.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Lays the list out and gives each row's texts, joined by a space. */
    static List<String> rows(MainActivity activity, int recyclerId, int... textIds) {
        // Drains queued main-thread work first, so fragment commits and list updates have landed
        // before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = activity.findViewById(recyclerId);
        // A spec of 0 is UNSPECIFIED with size 0; laying out at 1000 by 2000 makes RecyclerView
        // create its child rows, and only rows inside that area are counted.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            List<CharSequence> texts = new ArrayList<>();
            for (int textId : textIds) {
                texts.add(((TextView) recyclerView.getChildAt(i).findViewById(textId)).getText());
            }
            // An empty text still takes part in the join, so a nameless device reads as a leading
            // space then its address, e.g. " 66:77:88:99:AA:BB".
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    @Test
    public void startsWithSavedWifiListAndSwitchesToPairedBluetooth() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SavedWifiFragment);
        assertNotNull(activity.findViewById(R.id.wifiname));

        activity.findViewById(R.id.button_paired_bluetooth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PairedBluetoothFragment);
        assertNotNull(activity.findViewById(R.id.recycler_paired_bluetooth));
    }
}
