package app.ui;

import android.os.Handler;

import app.model.PairedBluetoothModel;

import java.util.List;

/**
 * Posted 1000 ms after enable(), then again every 1000 ms until Bluetooth is on; appends to the
 * list rather than replacing it.
 */
public class PairedRefreshTask implements Runnable {
    public final PairedBluetoothFragment fragment;
    /**
     * The list of the view that posted this task.
     */
    public final List<PairedBluetoothModel> pairedDevices;
    public PairedRefreshTask(PairedBluetoothFragment fragment){
        super();
        this.fragment = fragment;
        this.pairedDevices = fragment.pairedDevices;
    }
    @Override
    public void run() {
        // A view that was closed or recreated since has no use for it, or loads its own list.
        if (fragment.getView() == null || pairedDevices != fragment.pairedDevices) {
            return;
        }
        if (fragment.bluetoothAdapter.isEnabled()) {
            fragment.loadBondedDevices();
        } else {
            new Handler().postDelayed(this, 1000);
        }
    }
}
