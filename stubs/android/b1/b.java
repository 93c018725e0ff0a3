// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package b1;

public class b extends d0.n_2 {
    public Object g;
    public b(android.media.MediaCodec p0) {}
}
