/*
 * Seeks through two parallel tables of byte positions and times, interpolating linearly between
 * neighbouring entries. h looks up a value in one table and maps it into the other: b goes from
 * positions to times, and d goes from times to positions and returns one point twice. The duration
 * passed in is used, unless it is the unknown marker; then it comes from the last times entry.
 */
package H0;

import S.H_2;

import android.util.Pair;

import o0.A_2;
import o0.y_2;

public final class MlltSeeker implements Seeker {
    public final long[] a;
    public final long[] b;
    public final long c;


    public static Pair<Long, Long> h(long timeUs, long[] fromTimes, long[] toTimes) {
        int index = H_2.f(fromTimes, timeUs, true);
        long fromTime = fromTimes[index];
        long fromValue = toTimes[index];
        int leftIndex = index + 1;
        // Past the last entry the stored pair is returned, not the requested input.
        if (leftIndex == fromTimes.length) {
            return Pair.create(fromTime, fromValue);
        } else {
            // 在相邻两点之间线性插值
            long toTime = fromTimes[leftIndex];
            long toValue = toTimes[leftIndex];
            // Equal neighbours give fraction 0 and so the left value. Example: from entries 0 and
            // 1000, to entries 0 and 5000, input 250 gives 0.25 × 5000 = 1250.
            double fraction = toTime == fromTime ? 0.0d : ((double) timeUs - fromTime) / (toTime - fromTime);
            long timeUs2 = (long) (fraction * (toValue - fromValue)) + fromValue;
            return Pair.create(timeUs, timeUs2);
        }
    }

    public MlltSeeker(long durationUs, long[] positions, long[] times) {
        this.a = positions;
        this.b = times;
        durationUs = durationUs == -9223372036854775807L ? H_2.M(times[times.length - 1]) : durationUs;
        this.c = durationUs;
    }

    @Override
    public final long c() {
        return -1L;
    }

    @Override
    public final int e() {
        return -2147483647;
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final long f() {
        return c;
    }

    @Override
    public final long b(long timeUs) {
        return H_2.M(h(timeUs, a, b).second);
    }

    @Override
    public final y_2 d(long timeUs) {
        Pair<Long, Long> timeUsAndPosition = h(H_2.Y(H_2.k(timeUs, 0L, c)), b, a);
        A_2 seekPoint = new A_2(H_2.M(timeUsAndPosition.first), timeUsAndPosition.second);
        return new y_2(seekPoint, seekPoint);
    }

}
