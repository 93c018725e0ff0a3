// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package Y0;

public interface B_2 {
    public default void a(Object p0) {}
    public default long c(long p0) { return 0L; }
    public default com.google.common.collect.ImmutableList d(int p0, P.V_2 p1, int[] p2) { return null; }
    public default void e(long p0, S.t_2 p1) {}
}
