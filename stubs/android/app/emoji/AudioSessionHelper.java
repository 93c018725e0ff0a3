// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.emoji;

public class AudioSessionHelper {
    public static androidx.emoji2.text.f createConfig(Object p0) { return null; }
    public void onFailed(Throwable p0) {}
}
