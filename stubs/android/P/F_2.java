// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

/** media3 Metadata: holds its entries in the order given. */
public class F_2 {
    public final P.E_2[] entries;

    public F_2(P.E_2[] p0) { entries = p0; }
}
