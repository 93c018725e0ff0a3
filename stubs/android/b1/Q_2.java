// Stand-in for androidx RecyclerView.LayoutManager (obfuscated b1.Q_2): findViewByPosition q().
package b1;

public class Q_2 {
    public androidx.recyclerview.widget.RecyclerView owner;

    public android.view.View q(int position) {
        b1.h0_2 holder = owner == null ? null : owner.E(position);
        return holder == null ? null : holder.a;
    }
}
