// Stand-in for androidx class androidx.lifecycle: only the members this app calls.
package androidx.lifecycle;

public class LifecycleOwner {
    public androidx.lifecycle.s_2 d() { return null; }
}
