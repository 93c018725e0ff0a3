// Stand-in for media3 ExoPlayer.Builder (obfuscated W.n_2): only the members this app calls.
package W;

public class n_2 {
    public Q.c_2 f;
    public boolean z;
    public n_2(android.content.Context p0) {}
}
