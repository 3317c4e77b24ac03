package app.ui;

/**
 * Posted once, 1000 ms after enable(); appends to the list rather than replacing it.
 */
public class PairedRefreshTask implements Runnable {
    public final PairedBluetoothFragment fragment;
    public PairedRefreshTask(PairedBluetoothFragment fragment){
        super();
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.loadBondedDevices();
    }
}
