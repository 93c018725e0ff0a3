// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package analytics;

public class MetricsStateApi {
    public static android.media.metrics.PlaybackStateEvent.Builder newStateEventBuilder() { return new android.media.metrics.PlaybackStateEvent.Builder(); }
}
