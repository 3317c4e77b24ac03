package c.b.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial, under the name the app calls: no ad service is reached.
 * Loading marks it loaded; showing consumes it and reports the close to the listener.
 */
public class k {
    private boolean loaded;
    private c_2 listener;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
    }

    /** Loads the ad for the request. */
    public void b(e_2 request) {
        loaded = true;
    }

    /** Sets the listener. */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** True while a loaded ad waits to be shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad; it is closed at once. */
    public void f() {
        loaded = false;
        if (listener != null) {
            listener.f();
        }
    }
}
