// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.collect;

public class SourceItems {
    public Object get(int p0) { return null; }
    public boolean isEmpty() { return false; }
}
