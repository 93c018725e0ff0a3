// Stand-in for media3 PlayerMessage.Target: only the members this app calls.
package W;

public interface MessageTarget {
    void d(int p0, Object p1);
}
