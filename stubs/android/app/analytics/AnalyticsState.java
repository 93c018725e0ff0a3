// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.analytics;

public class AnalyticsState {
    public Object current;
    public app.media.item.SourceItem first;
    public Object items;
    public Object key;
    public app.media.item.SourceItem last;
    public static Object create(app.playback.PlaybackSession p0, app.collect.SourceSet p1, app.media.item.SourceItem p2, app.source.SourceKey p3) { return null; }
    public void init(Object p0) {}
}
