// Stand-in for media3 AudioManagerCompat (in package audio): only the members this app calls.
package audio;

public class AudioManagerCompat {
    public static android.media.AudioManager getAudioManager(android.content.Context p0) { return null; }
}
