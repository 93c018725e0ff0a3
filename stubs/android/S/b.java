// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package S;

public class b {
    public b(S.c_2 p0, Object p1, int p2) {}
}
