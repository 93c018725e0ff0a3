// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package W;

/** PlaylistTimeline: one window (of one period, uid = the holder's uid) per playlist holder, in order. */
public class k0_2 extends P.U_2 {
    public Object[] h;
    final A_2[] holders;

    public k0_2(java.util.ArrayList p0, g0.g0_2 p1) {
        holders = (A_2[]) p0.toArray(new A_2[0]);
        h = new Object[holders.length];
        for (int i = 0; i < holders.length; i++) {
            h[i] = holders[i].b;
        }
    }

    @Override
    protected int windowCount() { return holders.length; }

    @Override
    protected Object uidOf(int windowIndex) { return holders[windowIndex].uid; }

    /** The index of the period with this uid, or -1. */
    public int b(Object p0) {
        for (int i = 0; i < holders.length; i++) {
            if (holders[i].uid.equals(p0)) return i;
        }
        return -1;
    }

    /** Fills the window: its default position is 0 us. */
    public void m(int p0, P.T_2 p1, long p2) {
        uidOf(p0);
        p1.l = 0L;
    }

    @Override
    public boolean p() { return holders.length == 0; }
}
