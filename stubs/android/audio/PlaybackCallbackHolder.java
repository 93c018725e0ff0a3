// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package audio;

public class PlaybackCallbackHolder {
    public PlaybackCallbackHolder(app.catalog.MediaSourceWrapper p0, Object p1, rendering.SurfaceRendererHolder p2) {}
}
