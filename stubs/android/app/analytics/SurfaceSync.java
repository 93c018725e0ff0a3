// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.analytics;

public class SurfaceSync {
    public static void register(android.view.AttachedSurfaceControl p0, Object p1) {}
}
