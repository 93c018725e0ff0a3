// Stand-in for androidx RecyclerView.ViewHolder (obfuscated b1.h0_2): only the members this app calls.
package b1;

public class h0_2 {
    public android.view.View a;
    public int e;
    public androidx.recyclerview.widget.RecyclerView q;
    public h0_2(android.view.View p0) {}
    public h0_2(android.widget.TextView p0) {}
    public int b() { return 0; }
}
