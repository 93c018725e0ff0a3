// Stand-in for media3 ListenerSet.IterationFinishedEvent (renamed util.ListenerCallback).
package util;

public interface ListenerCallback {
    void updateMetrics(Object p0, media.FlagSet p1);
}
