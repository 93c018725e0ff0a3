// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.audio;

public class AudioSessionHelper {
    public static android.media.AudioManager audioManagerOf(android.content.Context p0) { return null; }
    public void onFailed(Throwable p0) {}
    public void onLoaded(app.view.EmojiMetadataHolder p0) {}
}
