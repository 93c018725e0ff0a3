// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package Z0;

public class i_2 {
    public static android.os.Handler a(android.os.Looper p0) { return null; }
}
