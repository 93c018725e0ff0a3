// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.checks;

public class NullChecks {
    public static void requireNonNull(androidx.lifecycle.x_2 p0, String p1) {}
}
