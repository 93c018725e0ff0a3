// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package S;

public class a_2 {
    public static void h(String p0, String p1, W.k_2 p2) {}
    public static void u(String p0, String p1) {}
}
