// Stand-in for androidx RecyclerView.LayoutManager (obfuscated b1.Q_2): only the members this app calls.
package b1;

public class Q_2 {
    public android.view.View q(int p0) { return null; }
}
