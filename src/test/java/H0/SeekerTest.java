package H0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import o0.y_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The constant-bitrate seeker, and the seeker over a position/time index (MLLT). */
@RunWith(RobolectricTestRunner.class)
public class SeekerTest {
  private static final long UNSET = -9223372036854775807L;

  private static String points(y_2 p) {
    return p.first.timeUs + "@" + p.first.position + " " + p.second.timeUs + "@" + p.second.position;
  }

  @Test
  public void constantBitrateWithKnownLength() {
    // 1,000,000 data bytes after a 100-byte header at 128 kbps, 417-byte frames.
    ConstantBitrateSeeker seeker = new ConstantBitrateSeeker(1_000_100, 100, 128_000, 417, false, false);
    assertTrue(seeker.a());
    assertEquals(62_500_000, seeker.f());
    assertEquals(1_000_000, seeker.b(16_100));
    assertEquals(0, seeker.b(50));
    // 1 s is byte 16000, aligned down to frame 38 (15846); the next frame is offered too.
    assertEquals("990375@15946 1016437@16363", points(seeker.d(1_000_000)));
    // Past the end: the last whole frame, with no next frame beyond the input.
    assertEquals("62473937@999683 62473937@999683", points(seeker.d(99_000_000)));
  }

  @Test
  public void constantBitrateWithUnknownLength() {
    ConstantBitrateSeeker fixed = new ConstantBitrateSeeker(-1, 100, 128_000, 417, false, false);
    assertFalse(fixed.a());
    assertEquals(UNSET, fixed.f());
    assertEquals("0@100 0@100", points(fixed.d(1_000_000)));

    // Allowed to seek without a length; frame size -1 counts as 1 byte.
    ConstantBitrateSeeker open = new ConstantBitrateSeeker(-1, 100, 128_000, -1, true, false);
    assertTrue(open.a());
    assertEquals("1000000@16100 1000000@16100", points(open.d(1_000_000)));
  }

  @Test
  public void indexSeekerInterpolatesAndClamps() {
    // Positions 0, 1000, 2000 bytes at 0, 5000, 9000 ms; the duration comes from the last time.
    MlltSeeker seeker = new MlltSeeker(UNSET, new long[] {0, 1000, 2000}, new long[] {0, 5000, 9000});
    assertEquals(9_000_000, seeker.f());
    assertEquals(7_000_000, seeker.b(1500));
    assertEquals(9_000_000, seeker.b(5000));
    assertEquals("7000000@1500 7000000@1500", points(seeker.d(7_000_000)));
    assertEquals("9000000@2000 9000000@2000", points(seeker.d(20_000_000)));
    assertEquals("0@0 0@0", points(seeker.d(-5)));

    MlltSeeker shorter = new MlltSeeker(4_000_000, new long[] {0, 1000, 2000}, new long[] {0, 5000, 9000});
    assertEquals(4_000_000, shorter.f());
    assertEquals("4000000@800 4000000@800", points(shorter.d(9_000_000)));
  }
}
