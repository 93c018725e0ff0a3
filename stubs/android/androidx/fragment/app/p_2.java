// Stand-in for androidx class androidx.fragment.app: only the members this app calls.
package androidx.fragment.app;

public class p_2 {
    public void e(boolean p0) {}
}
