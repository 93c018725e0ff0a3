// Stand-in for media3 MediaMetricsListener (renamed analytics.MetricsListener): only the members this app calls.
package analytics;

/**
 * Only fields and empty methods; isPendingValid always gives false here, while media3 checks the
 * pending format's session.
 */
public class MetricsListener {
    public media.MetadataFormat audioFormat;
    public android.content.Context context;
    public int errorDataType;
    public java.util.concurrent.Executor executor;
    public boolean failed;
    public Object metricsBuilder;
    public boolean metricsChanged;
    public int networkType;
    public playback.PendingFormat pendingAudioFormat;
    public media.PlaybackException pendingError;
    public playback.PendingFormat pendingTextFormat;
    public playback.PendingFormat pendingVideoFormat;
    public int playbackState;
    public Object player;
    public boolean seeking;
    public analytics.SessionManager sessionManager;
    public long startTimeMs;
    public media.MetadataFormat textFormat;
    public int underrunCount;
    public media.MetadataFormat videoFormat;
    public boolean isPendingValid(playback.PendingFormat p0) { return false; }
    public void onSessionFinished(analytics.EventTime p0, String p1) {}
    public void onTimelineChanged(media.Timeline p0, mediasource.MediaPeriodId p1) {}
    public void reportFormatChange(int p0, long p1, Object p2, int p3) {}
}
