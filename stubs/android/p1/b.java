// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package p1;

public class b {
    public b(int p0) {}
    public P.F_2 m(x0.a_2 p0, java.nio.ByteBuffer p1) { return null; }
}
