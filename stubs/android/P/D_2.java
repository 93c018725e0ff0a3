// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

public class D_2 {
    public static P.D_2 B;
    public D_2(P.C_2 p0) {}
}
