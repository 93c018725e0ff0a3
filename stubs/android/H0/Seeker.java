// Stand-in for media3 Mp3Extractor.Seeker (in package H0): only the members this app calls.
package H0;

public interface Seeker {
    public default boolean a() { return false; }
    public default long b(long p0) { return 0L; }
    public default long c() { return 0L; }
    public default o0.y_2 d(long p0) { return null; }
    public default int e() { return 0; }
    public default long f() { return 0L; }
    public default boolean g() { return false; }
}
