// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package W;

public class f0 {
    public P.U_2 a;
    public g0.C_2 b;
    public long d;
    public int e;
    public long s;
}
