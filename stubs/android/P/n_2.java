// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

public class n_2 {
    public n_2(android.util.SparseBooleanArray p0) {}
}
