// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package collect;

public class ImmutableListBuilder {
    public void add(selection.TrackInfo p0) {}
    public collect.ImmutableArrayList build() { return null; }
}
