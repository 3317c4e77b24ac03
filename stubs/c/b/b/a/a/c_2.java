package c.b.b.a.a;

/** Stand-in for the ad SDK's listener base, under the name the app calls; f() is 'ad closed'. */
public abstract class c_2 {
    public void f() {
    }
}
