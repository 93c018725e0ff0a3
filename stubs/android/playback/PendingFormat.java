// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package playback;

public class PendingFormat {
    public Object format;
    public int reason;
    public PendingFormat(media.MetadataFormat p0, int p1, String p2) {}
}
