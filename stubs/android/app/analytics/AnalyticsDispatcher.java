// Stand-in for media3 DefaultAnalyticsCollector (renamed app.analytics.AnalyticsDispatcher): only the members this app calls.
package app.analytics;

public class AnalyticsDispatcher {
    public app.playback.PlaybackSession session;
    public app.analytics.AnalyticsState state;
    public S.ListenerSet timer;
    public void dispatch(Object p0, int p1, app.analytics.MetricArg p2) {}
    public void dispatch(Object p0, int p1, app.base.CodeArg p2) {}
    public Object snapshot() { return null; }
}
