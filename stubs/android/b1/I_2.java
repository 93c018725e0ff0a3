// Stand-in for androidx RecyclerView.Adapter (obfuscated b1.I_2): only the members this app calls.
package b1;

public class I_2 {
    public b1.J_2 a;
    public int a() { return 0; }
    public int b() { return 0; }
    public void c() {}
    public void d(b1.h0_2 p0, int p1) {}
    public b1.h0_2 e(android.view.ViewGroup p0, int p1) { return null; }
    public void f(java.util.ArrayList p0) {}
    public void notifyDataChanged() {}
}
