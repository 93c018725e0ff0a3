// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package j0;

public class h_2 {
    public h_2(int p0, P.V_2 p1, int p2, j0.k_2 p3, int p4) {}
}
