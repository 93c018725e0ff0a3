// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package S;

/** Util: time conversions keep C.TIME_UNSET (and Long.MIN_VALUE, end of source) as they are. */
public class H_2 {

    /** Milliseconds to microseconds. */
    public static long M(long p0) {
        return p0 == -9223372036854775807L || p0 == Long.MIN_VALUE ? p0 : p0 * 1000L;
    }

    /** Microseconds (a Long; null counts as unset) to milliseconds. */
    public static long Y(Object p0) {
        long us = p0 == null ? -9223372036854775807L : ((Number) p0).longValue();
        return us == -9223372036854775807L || us == Long.MIN_VALUE ? us : us / 1000L;
    }

    /**
     * Util.binarySearchFloor kept in bounds: the index of the last value below p1 or, with p2
     * (inclusive), of the first value equal to it; 0 when there is none.
     */
    public static int f(long[] p0, long p1, boolean p2) {
        int index = java.util.Arrays.binarySearch(p0, p1);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && p0[index] == p1) {}
            if (p2) {
                index++;
            }
        }
        return Math.max(0, index);
    }

    /** p0 kept within [p1, p2]. */
    public static long k(long p0, long p1, long p2) {
        return Math.max(p1, Math.min(p0, p2));
    }
}
