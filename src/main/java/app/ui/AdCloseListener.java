package app.ui;

public class AdCloseListener extends c.b.b.a.a.c_2 {
    public final PairedBluetoothFragment fragment;
    public AdCloseListener(PairedBluetoothFragment Fragment){
        super();
        fragment=Fragment;
    }
    /**
     * Each call queues another show attempt 2000 ms later through the fragment.
     */
    @Override
    public void f() {
        PairedBluetoothFragment.showAdDelayed(fragment);
    }
}
