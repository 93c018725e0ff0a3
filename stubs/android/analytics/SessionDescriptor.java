// Stand-in for a media3 DefaultPlaybackSessionManager session descriptor (renamed analytics.SessionDescriptor): only the members this app calls.
package analytics;

public class SessionDescriptor {
    public String sessionId;
    public boolean started;
    public boolean isFinished(analytics.EventTime p0) { return false; }
    public boolean resolveTimeline(media.Timeline p0, media.Timeline p1) { return false; }
}
