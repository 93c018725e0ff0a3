// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

public class b {
    public static void c(long p0, S.t_2 p1, Object p2) {}
    public static void d(long p0, S.t_2 p1, Object p2) {}
}
