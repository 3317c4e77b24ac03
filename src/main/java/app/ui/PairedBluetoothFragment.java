/*
 * Lists the device's bonded Bluetooth devices in a RecyclerView and requests an interstitial ad.
 * onCreateView builds a fresh ArrayList shared with PairedBluetoothAdapter. It fills the list
 * through loadBondedDevices, either at once or, when Bluetooth is off, after requesting enable and
 * polling with PairedRefreshTask. showAdDelayed posts PairedAdShowTask two seconds later to show
 * the ad if it has loaded. The refresh menu item detaches and reattaches the fragment, so the
 * view, list and ad are all rebuilt.
 */
package app.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PairedBluetoothAdapter;
import app.model.PairedBluetoothModel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import expertprogramming.org.ipfinder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PairedBluetoothFragment extends Fragment {
	public InterstitialAd interstitialAd;
	/**
	 * Null on hardware without Bluetooth; onCreateView and loadBondedDevices branch on that.
	 */
	public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	public RecyclerView recyclerView;
	/**
	 * Created in onCreateView and shared with the adapter, so rows added here appear after
	 * notifyDataSetChanged.
	 */
	public List<PairedBluetoothModel> pairedDevices;
	public PairedBluetoothAdapter adapter;

	 /**
	  * The no-argument Handler uses the calling thread's Looper, so the show attempt runs on that
	  * thread 2000 ms after this call.
	  */
	 public static void showAdDelayed(PairedBluetoothFragment fragment){
		final int delay = 2000;
		new Handler().postDelayed(new PairedAdShowTask(fragment),delay);
	}
	//load paired bluetooth list
	public final void loadBondedDevices(){
		// Appends without clearing the list, so it relies on onCreateView having just created an
		// empty list and the adapter; the refresh menu gets a clean list by rebuilding the view.
		final BluetoothAdapter btAdapter = this.bluetoothAdapter;
		if (btAdapter==null){
		    Toast.makeText(getContext(), "Bluetooth Not Supported", Toast.LENGTH_SHORT).show();
		}
		else{
			// This local set shadows the field, which is why the add below goes through
			// this.pairedDevices.
			Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();

			// An empty set adds nothing and skips the notify, leaving the list as it was.
			if (pairedDevices.size() > 0){
				for (BluetoothDevice device: pairedDevices){
					String BluetoothName = device.getName();
					String BluetoothMacAddress = device.getAddress();
					//adding saved or paired connection in list
					PairedBluetoothModel model = new PairedBluetoothModel(BluetoothName,BluetoothMacAddress);
					this.pairedDevices.add(model);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_paired_bluetooth, container, false);
        setHasOptionsMenu(true);
        //RecyclerView's settings
        recyclerView = root.findViewById(R.id.recycler_paired_bluetooth);
        // A new list on every view creation, so a detach/attach refresh starts empty; the
        // ArrayList cast on the next line holds because of this.
        pairedDevices = new ArrayList<>();
        adapter = new PairedBluetoothAdapter((ArrayList<PairedBluetoothModel>) pairedDevices,getContext());
        LinearLayoutManager manager= new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.addItemDecoration( new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // without an adapter the loader only reports that Bluetooth is unsupported
        if (bluetoothAdapter == null || bluetoothAdapter.isEnabled()) {
            loadBondedDevices();
		}
        else{
		    // enable() returns before the radio is on, so the list is filled later by the polling
		    // task rather than here.
		    bluetoothAdapter.enable();
		    Toast.makeText(getActivity(),"Please Wait... Enabling Bluetooth",Toast.LENGTH_LONG).show();
		    // The first isEnabled check happens one second after the enable request.
		    final int delay = 1000;
		    // The task posts itself again while Bluetooth is still starting.
		    new Handler().postDelayed(new PairedRefreshTask(this),delay);

		}
        Context context = getContext();
        // A new ad object and request on each view creation, including after a refresh.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_2));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new PairedAdCloseListener(this));

		   return root;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //options menu and refresh button
    @Override
    public void onCreateOptionsMenu( Menu menu,  MenuInflater inflater) {
        // Removes items already in the menu so that only menu_main's items are shown.
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =item.getItemId();
        if (id == R.id.action_refresh) {
            FragmentManager manager = getFragmentManager();
            // Without a manager the detach/attach refresh cannot run, so this fails with a
            // NullPointerException.
            if(manager==null){
            	throw new NullPointerException();
			}
			FragmentTransaction transactionManager = manager.beginTransaction();
			// Detach followed by attach in one transaction recreates the view, rerunning
			// onCreateView with a new list, a new Bluetooth check and a new ad request.
			transactionManager.detach( this);
            transactionManager.attach(this);
            transactionManager.commit();
            return true;
        }
        // Items other than refresh are left for other handlers.
        return false;
    }
}
