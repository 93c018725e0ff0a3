// Stand-in for media3 Tracks (renamed media.Tracks): only the members this app calls.
package media;

public class Tracks {
    public com.google.common.collect.ImmutableList groups;
    public boolean containsType(int p0) { return false; }
}
