// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

/** media3 ChunkIndex: parallel arrays of chunk sizes, byte offsets, durations and start times (µs). */
public class j_2 {
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;

    public j_2(int[] p0, long[] p1, long[] p2, long[] p3) {
        sizes = p0;
        offsets = p1;
        durationsUs = p2;
        timesUs = p3;
    }

    /** The last chunk starting at or before the time (else the first), plus the next chunk when it is not exact. */
    public o0.y_2 d(long p0) {
        int i = 0;
        while (i + 1 < timesUs.length && timesUs[i + 1] <= p0) {
            i++;
        }
        o0.A_2 point = new o0.A_2(timesUs[i], offsets[i]);
        if (point.timeUs >= p0 || i == timesUs.length - 1) {
            return new o0.y_2(point, point);
        }
        return new o0.y_2(point, new o0.A_2(timesUs[i + 1], offsets[i + 1]));
    }
}
