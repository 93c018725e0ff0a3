// Stand-in for androidx RecyclerView: a plain ViewGroup so layouts can inflate it; only the members this app calls.
package androidx.recyclerview.widget;

public class RecyclerView extends android.widget.FrameLayout {
    public RecyclerView(android.content.Context context) { super(context); }
    public RecyclerView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void addOnScrollListener(b1.U_2 p0) {}
    public b1.h0_2 E(int p0) { return null; }
    public int G(b1.h0_2 p0) { return 0; }
    public static b1.h0_2 I(android.view.View p0) { return null; }
    public void c0(int p0) {}
    public int computeHorizontalScrollOffset() { return 0; }
    public int computeHorizontalScrollRange() { return 0; }
    public int computeVerticalScrollOffset() { return 0; }
    public int computeVerticalScrollRange() { return 0; }
    public b1.I_2 getAdapter() { return null; }
    public b1.Q_2 getLayoutManager() { return null; }
    public void setAdapter(b1.I_2 p0) {}
    public void setLayoutManager(b1.Q_2 p0) {}
}
