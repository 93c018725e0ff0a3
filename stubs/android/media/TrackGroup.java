// Stand-in for media3 TrackGroup (renamed media.TrackGroup): only the members this app calls.
package media;

public class TrackGroup {
    public media.MetadataFormat[] formats;
    public int length;
}
