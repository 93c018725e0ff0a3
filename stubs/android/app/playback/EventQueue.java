// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.playback;

public class EventQueue {
    public Thread thread;
    public void sendEvent(int p0, app.analytics.ThreadArg p1) {}
}
