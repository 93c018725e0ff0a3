// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.collect;

public class SourceSet {
    public static Object copyOf(app.collect.SourceItems p0) { return null; }
}
