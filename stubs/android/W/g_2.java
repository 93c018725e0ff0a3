// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package W;

public class g_2 {
    public g_2(k0.e_2 p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, boolean p10, boolean p11, java.util.HashMap p12) {}
    public static void a(int p0, int p1, String p2, String p3) {}
}
