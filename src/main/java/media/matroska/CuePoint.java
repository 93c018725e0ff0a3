/*
 * Immutable cue entry that pairs a timestamp with a cluster position and a relative position.
 * Ordering uses timeUs alone, while equality compares all three fields. Two cues with the same
 * time but different positions therefore compare as 0 yet are not equal.
 */
package media.matroska;

import java.util.Objects;

public final class CuePoint implements Comparable {
   public final long timeUs;
   public final long clusterPosition;
   public final long relativePosition;

   public CuePoint(long timeUs, long clusterPosition, long relativePosition) {
      this.timeUs = timeUs;
      this.clusterPosition = clusterPosition;
      this.relativePosition = relativePosition;
   }

   public final int compareTo(Object obj) {
      long other = ((CuePoint)obj).timeUs;
      return Long.compare(this.timeUs, other);
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      else if (!(obj instanceof CuePoint)) {
         return false;
      }
      else {
         CuePoint o = (CuePoint)obj;
         return this.timeUs == o.timeUs && this.clusterPosition == o.clusterPosition && this.relativePosition == o.relativePosition;
      }
   }

   public final int hashCode() {
      // The hash uses the same three fields as equals, which keeps the two consistent.
      return Objects.hash(this.timeUs, this.clusterPosition, this.relativePosition);
   }
}
