// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package B;

public class i_2 {
    public i_2(int p0) {}
}
