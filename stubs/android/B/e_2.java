// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package B;

public class e_2 {
    public B.h_2 f() { return null; }
    public void l(android.os.Bundle p0) {}
    public void m(Object p0) {}
}
