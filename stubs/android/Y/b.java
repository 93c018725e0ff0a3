// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package Y;

public class b {
    public static Object b(android.content.Context p0, android.content.Intent p1, P.d_2 p2, android.media.AudioDeviceInfo p3, java.util.List p4) { return null; }
}
