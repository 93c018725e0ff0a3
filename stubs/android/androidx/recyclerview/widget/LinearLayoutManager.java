// Stand-in for androidx LinearLayoutManager: only the members this app calls.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends b1.Q_2 {
    public LinearLayoutManager(android.content.Context p0, int p1, boolean p2) {}
    public int J0() { return 0; }
}
