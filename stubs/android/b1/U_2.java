// Stand-in for androidx RecyclerView.OnScrollListener (obfuscated b1.U_2): only the members this app calls.
package b1;

public class U_2 {
    public void a(androidx.recyclerview.widget.RecyclerView p0) {}
}
