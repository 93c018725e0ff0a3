// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package b0;

public class c_2 {
    public static void b(b0.c_2 p0, android.net.Uri p1, boolean p2) {}
}
