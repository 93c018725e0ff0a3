// Stand-in for androidx LifecycleRegistry (obfuscated androidx.lifecycle.s_2): only the members this app calls.
package androidx.lifecycle;

public class s_2 {
    public androidx.lifecycle.Lifecycle.State c;
    public void a(androidx.savedstate.Recreator p0) {}
    public void a(c1.b p0) {}
    public void d(Object p0) {}
}
