/*
 * Checks two helpers. setRotationMatrix must build a pure Y-axis rotation from a rotation matrix.
 * UpdateInfo must share one looper thread, counted by acquire and release calls.
 */
package app.catalog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatalogLibraryTest {
  @Test
  public void rotationMatrixKeepsOnlyTheNormalisedYRotation() {
    float[] matrix = new float[16];
    Arrays.fill(matrix, 7f);
    float[] rotation = new float[16];
    Arrays.fill(rotation, 9f);
    // (3, 4) has length 5, so the expected sine and cosine are 0.6 and 0.8. The 9s in every other
    // slot must not change the result, and every prefilled 7 must be overwritten.
    rotation[8] = 3;
    rotation[10] = 4;
    MediaSourceWrapper.setRotationMatrix(matrix, rotation);
    assertArrayEquals(new float[] {0.8f, 0, 0.6f, 0, 0, 1, 0, 0, -0.6f, 0, 0.8f, 0, 0, 0, 0, 1}, matrix, 1e-6f);
  }

  @Test
  public void looperLivesWhileReferenced() throws InterruptedException {
    UpdateInfo holder = new UpdateInfo();
    Looper looper = holder.acquireLooper();
    assertSame(looper, holder.acquireLooper());
    // One release after two acquires must leave the thread running. The second release ends it,
    // and a further release throws.
    holder.releaseLooper();
    assertTrue(looper.getThread().isAlive());
    holder.releaseLooper();
    looper.getThread().join(5000);
    assertFalse(looper.getThread().isAlive());
    assertThrows(IllegalStateException.class, holder::releaseLooper);

    Looper next = holder.acquireLooper();
    assertNotSame(looper, next);
    holder.releaseLooper();
  }
}
