// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package W;

public class s_2 {
    public s_2(int p0, int p1) {}
    public Object apply(Object p0) { return null; }
}
