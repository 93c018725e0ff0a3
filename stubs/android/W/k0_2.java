// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package W;

public class k0_2 extends P.U_2 {
    public Object[] h;
    public k0_2(java.util.ArrayList p0, g0.g0_2 p1) {}
    public int b(Object p0) { return 0; }
    public void m(int p0, P.T_2 p1, long p2) {}
    public boolean p() { return false; }
}
