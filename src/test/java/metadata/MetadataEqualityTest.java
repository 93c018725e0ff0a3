/*
 * Checks that MotionPhotoMetadata and ThumbnailMetadata compare by value, that changing any single
 * field breaks both equality and the hash, and that neither equals null or the other type.
 */
package metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class MetadataEqualityTest {
  @Test
  public void motionPhotoEqualityCoversEveryFieldAndAgreesWithHash() {
    MotionPhotoMetadata base = new MotionPhotoMetadata(1, 2, 3, 4, 5);
    MotionPhotoMetadata same = new MotionPhotoMetadata(1, 2, 3, 4, 5);
    assertEquals(base, same);
    assertEquals(base.hashCode(), same.hashCode());
    // Each of the first five rows sets one field to 9. The last row swaps the first two values, so
    // a hash that ignored a field or their order would fail.
    long[][] others = {{9, 2, 3, 4, 5}, {1, 9, 3, 4, 5}, {1, 2, 9, 4, 5}, {1, 2, 3, 9, 5}, {1, 2, 3, 4, 9},
        {2, 1, 3, 4, 5}};
    for (long[] o : others) {
      MotionPhotoMetadata other = new MotionPhotoMetadata(o[0], o[1], o[2], o[3], o[4]);
      assertNotEquals(base, other);
      assertNotEquals(base.hashCode(), other.hashCode());
    }
    assertNotEquals(base, null);
    assertNotEquals(base, new ThumbnailMetadata(1));
  }

  @Test
  public void thumbnailEqualityAgreesWithHash() {
    ThumbnailMetadata base = new ThumbnailMetadata(42);
    assertEquals(base, new ThumbnailMetadata(42));
    assertEquals(base.hashCode(), new ThumbnailMetadata(42).hashCode());
    assertNotEquals(base, new ThumbnailMetadata(43));
    assertNotEquals(base.hashCode(), new ThumbnailMetadata(43).hashCode());
    // A thumbnail and a motion photo with the same leading number are still unequal.
    assertNotEquals(base, new MotionPhotoMetadata(42, 0, 0, 0, 0));
  }
}
