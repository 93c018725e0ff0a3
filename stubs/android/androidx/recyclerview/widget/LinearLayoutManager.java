// Stand-in for androidx LinearLayoutManager: orientation (0 horizontal, 1 vertical) and
// findLastVisibleItemPosition J0().
package androidx.recyclerview.widget;

public class LinearLayoutManager extends b1.Q_2 {
    public final int orientation;

    public LinearLayoutManager(android.content.Context context, int orientation, boolean reverse) {
        this.orientation = orientation;
    }

    public int J0() { return owner == null ? -1 : owner.lastVisible(); }
}
