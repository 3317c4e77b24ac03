package app.ui;

/**
 * Each call queues another show attempt 2000 ms later through the fragment.
 */
public class WifiAdCloseListener extends c.b.b.a.a.c_2 {
    public final SavedWifiFragment fragment;
    public WifiAdCloseListener(SavedWifiFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void f() {
        SavedWifiFragment.showAdDelayed(fragment);
    }
}
