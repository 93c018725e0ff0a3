// Stand-in for media3 ListenerSet.Event (in package util).
package util;

public interface ListenerSetEvent {
    void applyFormat(Object p0);
}
