// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

public class j_2 {
    public j_2(int[] p0, long[] p1, long[] p2, long[] p3) {}
    public o0.y_2 d(long p0) { return null; }
}
