// Stand-in for media3 MediaMetricsListener (obfuscated X.j_2): only the members this app calls.
package X;

public class j_2 {
    public android.media.metrics.PlaybackSession d;
    public P.I_2 o;
    public Object w;
    public int y;
    public int z;
}
