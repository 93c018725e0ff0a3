// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package analytics;

public class MetricsApi {
    public static android.media.metrics.PlaybackErrorEvent.Builder newErrorEventBuilder() { return new android.media.metrics.PlaybackErrorEvent.Builder(); }
    public static android.media.metrics.NetworkEvent.Builder newNetworkEventBuilder() { return new android.media.metrics.NetworkEvent.Builder(); }
    public static void setDrmType(android.media.metrics.PlaybackMetrics.Builder p0, int p1) {}
}
