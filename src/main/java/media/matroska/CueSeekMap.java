/*
 * Builds a seek table for one track from its list of CuePoints, turning each cue into a size,
 * offset, duration and timestamp for j_2. The table is computed once, in the constructor. d hands
 * seeks to that table, a reports whether the track has cues, and f returns the duration that was
 * passed in.
 */
package media.matroska;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

import o0.A_2;
import o0.j_2;
import o0.y_2;
import o0.z_2;

public final class CueSeekMap implements z_2 {
   public final SparseArray cuePoints;
   public final j_2 seekTable;
   public final long durationUs;
   public final int trackNumber;

   public CueSeekMap(SparseArray cuePoints, long durationUs, int trackNumber, long segmentPosition, long segmentSize) {
      this.cuePoints = cuePoints;
      this.durationUs = durationUs;
      this.trackNumber = trackNumber;

      List list = (List) cuePoints.get(trackNumber);
      j_2 seekTable = null;

      // A missing or empty list leaves seekTable null.
      if (list != null && !list.isEmpty()) {
         int count = list.size();

         int[] sizes = new int[count];
         long[] offsets = new long[count];
         long[] durations = new long[count];
         long[] timestamps = new long[count];

         for (int i = 0; i < count; i++) {
            CuePoint cp = (CuePoint) list.get(i);
            timestamps[i] = cp.timeUs;
            offsets[i] = cp.clusterPosition;
         }

         // Each cue's size and duration run up to the next cue: offsets 100 and 400 give a size of
         // 300.
         for (int i = 0; i < count - 1; i++) {
            sizes[i] = (int) (offsets[i + 1] - offsets[i]);
            durations[i] = timestamps[i + 1] - timestamps[i];
         }

         int last = count - 1;
         // Walks back from the end to the last cue that starts before durationUs; index 0 is kept
         // even if it does not.
         while (last > 0) {
            if (timestamps[last] < durationUs) break;
            last--;
         }

         // The kept last cue extends to the end of the segment and of the duration. For example,
         // segmentPosition 0 and segmentSize 1000 with an offset of 400 give a size of 600.
         sizes[last] = (int) (segmentPosition + segmentSize - offsets[last]);
         durations[last] = durationUs - timestamps[last];

         // Cues after the kept one are cut off, along with the sizes and durations already
         // computed for them.
         if (last < count - 1) {
            S.a_2.u("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
            int finalCount = last + 1;
            sizes = Arrays.copyOf(sizes, finalCount);
            offsets = Arrays.copyOf(offsets, finalCount);
            durations = Arrays.copyOf(durations, finalCount);
            timestamps = Arrays.copyOf(timestamps, finalCount);
         }

         seekTable = new j_2(sizes, offsets, durations, timestamps);
      }

      this.seekTable = seekTable;
   }

   @Override
   public final boolean a() {
      // Reads the SparseArray again, so the answer reflects the track's current list rather than
      // the table built earlier.
      List list = (List) this.cuePoints.get(this.trackNumber);
      return list != null && !list.isEmpty();
   }

   @Override
   public final y_2 d(long timeUs) {
      j_2 table = this.seekTable;
      return table != null
              ? table.d(timeUs)
              : new y_2(A_2.c, A_2.c);
   }

   @Override
   public final long f() {
      return this.durationUs;
   }

   @Override
   public final boolean g() {
      return false;
   }
}
