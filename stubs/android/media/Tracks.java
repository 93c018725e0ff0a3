// Stand-in for media3 Tracks (renamed media.Tracks): only the members this app calls.
package media;

public class Tracks {
    public collect.ImmutableList groups;
    public boolean containsType(int p0) { return false; }
}
