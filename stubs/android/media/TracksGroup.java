// Stand-in for media3 Tracks.Group (renamed media.TracksGroup): only the members this app calls.
package media;

public class TracksGroup {
    public media.TrackGroup group;
    public int length;
    public boolean[] selected;
}
