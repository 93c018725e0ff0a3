// Stand-in for androidx RecyclerView FastScroller (obfuscated b1.w_2): only the members this app calls.
package b1;

public class w_2 {
    public int A;
    public int a;
    public int k;
    public int l;
    public int n;
    public int o;
    public int q;
    public int r;
    public androidx.recyclerview.widget.RecyclerView s;
    public boolean t;
    public boolean u;
    public int v;
    public android.animation.ValueAnimator z;
    public void d(int p0) {}
}
