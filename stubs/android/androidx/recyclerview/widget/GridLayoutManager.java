// Stand-in for androidx GridLayoutManager: only the members this app calls.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public int F;
    public GridLayoutManager(int p0) { super(null, 1, false); F = p0; }
}
