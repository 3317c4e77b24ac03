/*
 * Hosts the list screens in R.id.container, swapping them with replace so only one is attached
 * there, and adds the ad host fragment alongside.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import expertprogramming.org.ipfinder.R;

/**
 * Shows one list screen at a time, saved Wi-Fi first; the buttons switch screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Skipped on recreation because the FragmentManager restores both fragments; adding them
        // again would give a second ad host and another list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(new AdHostFragment(), "ads").commit();
            show(new SavedWifiFragment());
        }
        findViewById(R.id.button_saved_wifi).setOnClickListener(v -> show(new SavedWifiFragment()));
        findViewById(R.id.button_paired_bluetooth).setOnClickListener(v -> show(new PairedBluetoothFragment()));
    }

    private void show(Fragment fragment) {
        // No back stack entry is added, so Back leaves the activity instead of returning to the
        // previous list.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
