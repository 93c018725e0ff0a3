// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package j1;

public class E_2 {
    public void b(L0.a_2 p0) {}
    public void b(j0.h_2 p0) {}
    public j1.Y_2 f() { return null; }
}
