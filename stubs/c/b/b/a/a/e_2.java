package c.b.b.a.a;

/** Stand-in for the ad SDK's request, under the name the app calls; it carries nothing. */
public class e_2 {
    /** The request builder; a() builds it. */
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
