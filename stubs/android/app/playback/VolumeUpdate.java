// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.playback;

public class VolumeUpdate {
    public VolumeUpdate(app.playback.VolumeStateHolder p0, Integer p1, int p2) {}
}
