// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package checks;

public class NullChecks {
    public static void checkNotNullValue(Object p0, String p1) {}
    public static void checkNotNullValue(java.util.concurrent.ThreadLocalRandom p0, String p1) {}
}
