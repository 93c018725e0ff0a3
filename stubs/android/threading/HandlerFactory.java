// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package threading;

public class HandlerFactory {
    public Object createHandler(android.os.Looper p0, Object p1) { return null; }
}
