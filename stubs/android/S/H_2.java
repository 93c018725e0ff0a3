// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package S;

public class H_2 {
    public static String a;
    public static long M(long p0) { return 0L; }
    public static long Y(Object p0) { return 0L; }
    public static int f(long[] p0, long p1, boolean p2) { return 0; }
    public static long k(long p0, long p1, long p2) { return 0L; }
}
