// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.playback;

public class AudioSessionHelper {
    public static String streamUrl(xyz.lorbedor.vizziongood.model.Credentials p0, xyz.lorbedor.vizziongood.model.MediaEntry p1) { return null; }
}
