// Stand-in for androidx StaggeredGridLayoutManager: only the members this app calls.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends b1.Q_2 {
    public void A0() {}
}
