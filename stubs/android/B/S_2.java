// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package B;

public class S_2 {
    public static Object f(k.t_2 p0, B.h_2 p1) { return null; }
}
