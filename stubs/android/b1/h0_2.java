// Stand-in for androidx RecyclerView.ViewHolder (obfuscated b1.h0_2): item view a, view type e,
// the RecyclerView q it is bound in.
package b1;

public class h0_2 {
    public android.view.View a;
    public int e;
    public androidx.recyclerview.widget.RecyclerView q;

    public h0_2(android.view.View itemView) {
        a = itemView;
    }

    /** getBindingAdapterPosition: -1 when not bound. */
    public int b() { return q == null ? -1 : q.G(this); }
}
