// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

/** MediaItem.LocalConfiguration: the player opens its uri. */
public class x_2 {
    public final android.net.Uri uri;

    public x_2(android.net.Uri p0, Object p1, Object p2, java.util.List p3, com.google.common.collect.ImmutableList p4, long p5) {
        uri = p0;
    }
}
