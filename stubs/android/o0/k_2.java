// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

public class k_2 {
    public boolean e(byte[] p0, int p1, int p2, boolean p3) { return false; }
}
