// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package m;

public class d_2 {
    public d_2(m.f p0) {}
    public boolean hasNext() { return false; }
    public Object next() { return null; }
}
