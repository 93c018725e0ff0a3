// Stand-in for media3 MediaCodecAdapter.Factory (obfuscated d0.l_2): only the members this app calls.
package d0;

public interface l_2 {
    d0.d_2 o(X.d_2 p0) throws java.io.IOException;
}
