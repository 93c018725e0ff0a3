// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

public class U_2 {
    public int e(int p0, int p1, boolean p2) { return 0; }
    public void g(Object p0, P.S_2 p1) {}
    public android.util.Pair i(P.T_2 p0, P.S_2 p1, int p2, long p3) { return null; }
    public int k(int p0, int p1, boolean p2) { return 0; }
    public boolean p() { return false; }
}
