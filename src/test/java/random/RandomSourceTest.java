/*
 * Checks which RandomSource the selector picks for each SDK level, and that each source hands out
 * a per-thread Random. The pick is made when the selector class initializes. So each level is
 * tried in a new class loader, where SdkInfo.apiLevel is set before the selector's static field is
 * read.
 */
package random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class RandomSourceTest {
  /** The selected source's class for an SDK level, from a fresh load of the selector's classes. */
  private static String selectedFor(Integer apiLevel) throws Exception {
    // The null parent makes both classes load fresh from the selector's own code location, so the
    // static value set here is the one the new selector reads.
    URL classes = RandomSourceSelector.class.getProtectionDomain().getCodeSource().getLocation();
    try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, null)) {
      loader.loadClass("platform.SdkInfo").getField("apiLevel").set(null, apiLevel);
      Object source = loader.loadClass("random.RandomSourceSelector").getField("source").get(null);
      return source.getClass().getName();
    }
  }

  @Test
  public void picksSourceBySdkLevel() throws Exception {
    // Level 33 gets the fallback source; level 34 and an unknown level (null) get the fast
    // implementation.
    assertEquals("random.ThreadLocalRandomSource", selectedFor(33));
    assertEquals("fastrandom.ThreadLocalRandomSourceImpl", selectedFor(34));
    assertEquals("fastrandom.ThreadLocalRandomSourceImpl", selectedFor(null));
  }

  /**
   * Reads the source's Random on a new thread; join makes the write to result visible before it is
   * returned.
   */
  private static Random onOtherThread(RandomSource source) throws InterruptedException {
    Random[] result = new Random[1];
    Thread thread = new Thread(() -> result[0] = source.currentRandom());
    thread.start();
    thread.join();
    return result[0];
  }

  @Test
  public void eachSourceGivesTheCallingThreadItsRandom() throws Exception {
    RandomSource fallback = new ThreadLocalRandomSource();
    Random mine = fallback.currentRandom();
    // The fallback gives the same instance on repeat calls from one thread and a different
    // instance on another thread. The fast source returns ThreadLocalRandom.current() itself.
    assertSame(mine, fallback.currentRandom());
    assertNotSame(mine, onOtherThread(fallback));

    RandomSource fast = new fastrandom.ThreadLocalRandomSourceImpl();
    assertSame(ThreadLocalRandom.current(), fast.currentRandom());
  }
}
