// Stand-in for androidx class androidx.lifecycle: only the members this app calls.
package androidx.lifecycle;

public class x_2 {
    public int g;
    public int h;
    public boolean i;
    public boolean j;
    public androidx.lifecycle.s_2 l;
}
