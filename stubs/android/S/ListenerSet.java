// Stand-in for media3 ListenerSet (obfuscated, in package S): only the members this app calls.
package S;

/** The player's listeners. Events (S.m_2) are delivered at once, on the calling (main) thread. */
public class ListenerSet {
    private final java.util.concurrent.CopyOnWriteArrayList<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private boolean released;

    public void a(P.M_2 p0) {
        if (!released) listeners.add(p0);
    }

    /** Sends the event (an S.m_2; other objects are ignored) with flag p0 to every listener. */
    public void e(int p0, Object p1) {
        if (released || !(p1 instanceof S.m_2)) return;
        for (Object listener : listeners) {
            if (!released) ((S.m_2) p1).b(listener);
        }
    }

    public void flush() {}

    /** Drops every listener; nothing is delivered afterwards. */
    public void release() {
        released = true;
        listeners.clear();
    }
}
