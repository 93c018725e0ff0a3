// Stand-in for androidx RecyclerView.Adapter (obfuscated b1.I_2): item count a(), view type b(),
// notify c(), bind d(), create e(); the observers in a are the RecyclerViews showing it.
package b1;

public class I_2 {
    public b1.J_2 a = new b1.J_2();
    public int a() { return 0; }
    public int b() { return 0; }
    /** notifyDataSetChanged. */
    public void c() { a.c(0, a()); }
    public void d(b1.h0_2 holder, int position) {}
    public b1.h0_2 e(android.view.ViewGroup parent, int viewType) { return null; }
}
