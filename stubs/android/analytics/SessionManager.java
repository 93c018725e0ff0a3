// Stand-in for media3 DefaultPlaybackSessionManager (renamed analytics.SessionManager): only the members this app calls.
package analytics;

/**
 * Methods do nothing; sessionIdFor gives null here, while media3 returns a found or new session's
 * id.
 */
public class SessionManager {
    public Object currentSessionId;
    public media.Timeline currentTimeline;
    public analytics.MetricsListener listener;
    public java.util.HashMap sessions;
    public void finishAllSessions(analytics.EventTime p0) {}
    public void finishCurrentSession(analytics.SessionDescriptor p0) {}
    public void handleEvent(analytics.EventTime p0) {}
    public void handlePositionDiscontinuity(analytics.EventTime p0, Object p1) {}
    public String sessionIdFor(media.Timeline p0, mediasource.MediaPeriodId p1) { return null; }
    public void updateSessions(analytics.EventTime p0) {}
}
