// Stand-in for androidx class androidx.savedstate: only the members this app calls.
package androidx.savedstate;

public class Recreator {
    public Recreator(c1.f p0) {}
}
