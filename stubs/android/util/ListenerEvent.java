// Stand-in for the media3 Consumer an event dispatcher hands each listener to (renamed util.ListenerEvent).
package util;

public interface ListenerEvent {
    void applyTo(Object p0);
}
