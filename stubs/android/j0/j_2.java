// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package j0;

public class j_2 {
    public j_2(j0.k_2 p0) {}
    public P.Z_2 a() { return null; }
    public void b(int p0) {}
    public void d() {}
    public void e(P.W_2 p0) {}
    public void f() {}
    public void h() {}
    public void i(int p0, boolean p1) {}
}
