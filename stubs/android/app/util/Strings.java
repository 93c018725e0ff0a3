// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.util;

public class Strings {
    public static String concat(String p0, int p1) { return null; }
}
