// Stand-in for media3 ListenerSet.Event (renamed util.CategoryCallback).
package util;

public interface CategoryCallback {
    void applyFormat(Object p0);
}
