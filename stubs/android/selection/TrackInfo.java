// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package selection;

public class TrackInfo {
    public TrackInfo(int p0, media.TrackGroup p1, int p2, selection.SelectionParameters p3, int p4, String p5, String p6) {}
}
