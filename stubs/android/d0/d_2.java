// Stand-in for media3 AsynchronousMediaCodecAdapter (obfuscated d0.d_2): only the members this app calls.
package d0;

public class d_2 {
    public d0.h_2 h;
    public d0.n_2 i;
    public d_2(android.media.MediaCodec p0, android.os.HandlerThread p1, d0.n_2 p2, Y0.h_2 p3) {}
    public void a() {}
    public static void b(d0.d_2 p0, android.media.MediaFormat p1, android.view.Surface p2, android.media.MediaCrypto p3, int p4) {}
}
