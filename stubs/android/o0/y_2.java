// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

public class y_2 {
    public y_2(Object p0, Object p1) {}
    public y_2(o0.A_2 p0, o0.A_2 p1) {}
}
