// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.playback;

public class PlaybackRequest {
    public app.analytics.AnalyticsDispatcher analytics;
}
