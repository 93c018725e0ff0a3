// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

public interface E_2 {
    public default void a(P.C_2 p0) {}
    public default byte[] b() { return null; }
    public default P.p_2 c() { return null; }
}
