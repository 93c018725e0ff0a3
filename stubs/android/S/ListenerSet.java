// Stand-in for media3 ListenerSet (obfuscated, in package S): only the members this app calls.
package S;

public class ListenerSet {
    public void a(P.M_2 p0) {}
    public void e(int p0, Object p1) {}
    public void flush() {}
}
