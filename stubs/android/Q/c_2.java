// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package Q;

public class c_2 {
    public c_2(int p0, W.g_2 p1) {}
}
