// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

public interface z_2 {
    public default boolean a() { return false; }
    public default o0.y_2 d(long p0) { return null; }
    public default long f() { return 0L; }
    public default boolean g() { return false; }
}
