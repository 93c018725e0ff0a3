// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package audio;

public class AudioSessionHelper {
    public static android.media.AudioManager getAudioManager(android.content.Context p0) { return null; }
}
