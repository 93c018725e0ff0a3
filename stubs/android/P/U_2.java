// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

/**
 * Timeline: windows of one period each. This base timeline is empty; the playlist timeline
 * (W.k0_2) gives the windows through windowCount and uidOf. Repeat modes: 0 off, 1 one, 2 all;
 * shuffle is ignored (playlist order).
 */
public class U_2 {
    protected int windowCount() { return 0; }

    protected Object uidOf(int windowIndex) { throw new IndexOutOfBoundsException("window " + windowIndex); }

    /** The next window index, or -1. */
    public int e(int p0, int p1, boolean p2) {
        if (p1 == 1) return p0;
        if (p0 < windowCount() - 1) return p0 + 1;
        return p1 == 2 && !p() ? 0 : -1;
    }

    /** Fills the period of the given uid. */
    public void g(Object p0, P.S_2 p1) {
        p1.e = 0L;
    }

    /** (period uid, period position in us) of a window position in us; C.TIME_UNSET means the default position. */
    public android.util.Pair i(P.T_2 p0, P.S_2 p1, int p2, long p3) {
        Object uid = uidOf(p2);
        p0.l = 0L;
        p1.e = 0L;
        return android.util.Pair.create(uid, p3 == -9223372036854775807L ? 0L : p3);
    }

    /** The previous window index, or -1. */
    public int k(int p0, int p1, boolean p2) {
        if (p1 == 1) return p0;
        if (p0 > 0) return p0 - 1;
        return p1 == 2 && !p() ? windowCount() - 1 : -1;
    }

    public boolean p() { return windowCount() == 0; }
}
