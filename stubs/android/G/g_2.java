// Stand-in for androidx ListViewAutoScrollHelper (obfuscated G.g_2): only the members this app calls.
package G;

public class g_2 {
    public G.a_2 g;
    public android.view.View i;
    public boolean s;
    public boolean t;
    public boolean u;
    public android.widget.ListView w;
    public boolean e() { return false; }
}
