// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.collect;

public class SourceList {
    public app.collect.SourceItems asList() { return null; }
}
