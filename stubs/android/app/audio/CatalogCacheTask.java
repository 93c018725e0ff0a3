// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.audio;

public class CatalogCacheTask {
    public static java.util.concurrent.ExecutorService executor;
    public static Object lock;
    public static int refCount;
}
