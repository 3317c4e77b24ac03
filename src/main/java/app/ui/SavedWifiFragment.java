/*
 * Shows the networks saved in the device's Wi-Fi configuration in a RecyclerView and requests an
 * interstitial ad. onCreateView builds a new ArrayList shared with SavedWifiAdapter. In one pass
 * it fills that list with SSIDs stripped of their quotes, then notifies the adapter before
 * returning. WifiAdCloseListener ties ad closing to showAdDelayed, which posts WifiAdShowTask two
 * seconds later. The refresh menu item detaches and reattaches the fragment so the list and ad are
 * rebuilt.
 */
package app.ui;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SavedWifiAdapter;
import app.model.SavedWifiModel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import expertprogramming.org.ipfinder.R;

import java.util.ArrayList;
import java.util.List;

public class SavedWifiFragment extends Fragment {

    public InterstitialAd interstitialAd;
    public RecyclerView recyclerView;
    public List<SavedWifiModel> wifiList;
    public SavedWifiAdapter adapter;

    /**
     * Uses the calling thread's Looper; after 2000 ms the task shows the ad only if it has loaded
     * by then.
     */
    public static void showAdDelayed(SavedWifiFragment fragment){
        final int delay = 2000;
        new Handler().postDelayed(new WifiAdShowTask(fragment), delay);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_saved_wifi_connections, container, false);

        setHasOptionsMenu(true);
        recyclerView = view.findViewById(R.id.wifiname);
        // A new list on each view creation, so a refresh never duplicates entries; the ArrayList
        // cast on the next line holds because of this.
        wifiList = new ArrayList<>();
        adapter = new SavedWifiAdapter((ArrayList<SavedWifiModel>) wifiList,getContext());
        LinearLayoutManager manager= new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        WifiManager wifiManager = (WifiManager)getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List <WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        // the list is null when Wi-Fi is off
        if (configuredNetworks != null) {
            for (WifiConfiguration wifiConfiguration: configuredNetworks){
                // Saved SSIDs come wrapped in double quotes; the regex removes every leading and
                // trailing quote, so "HomeNet" in quotes becomes HomeNet, while a quote inside a
                // name stays.
                String wifi_name = wifiConfiguration.SSID.replaceAll("^\"+|\"+$","");
                //adding saved connection in list
                SavedWifiModel savedWifi = new SavedWifiModel(wifi_name);
                wifiList.add(savedWifi);

            }
        }
        // Runs even when nothing was added, so an empty result still renders as an empty list.
        adapter.notifyDataSetChanged();
        //loading advertisement
        Context context = getContext();
        // A new ad object and request per view; once it is closed, WifiAdCloseListener schedules
        // another show attempt.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_1));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new WifiAdCloseListener(this));

        return view;
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //options menu and refresh button
    @Override
    public void onCreateOptionsMenu( Menu menu,  MenuInflater inflater) {
        // Removes items already in the menu so only menu_main's items are shown.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =item.getItemId();
        if (id == R.id.action_refresh) {
            FragmentManager manager = getFragmentManager();
            // Without a manager the refresh cannot run, so this fails with a NullPointerException.
            if(manager ==null){
                throw new NullPointerException();
            }
            FragmentTransaction transactionManager = manager.beginTransaction();
            // Detach then attach in one transaction recreates the view, rerunning onCreateView
            // with a new list and a new ad request.
            transactionManager.detach(this);
            transactionManager.attach(this);
            transactionManager.commit();
            return true;
        }
        // Items other than refresh are left for other handlers.
        return false;
    }
}
