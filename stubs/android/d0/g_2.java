// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package d0;

public class g_2 extends d0.n_2 {
    public g_2(android.media.MediaCodec p0, android.os.HandlerThread p1) {}
}
