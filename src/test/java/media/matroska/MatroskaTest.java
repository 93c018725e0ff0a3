/*
 * Tests the Matroska readers: variable-length integer decoding, big-endian unsigned reads, and
 * building a seek table from cue points. The Input fake serves bytes through its e override and
 * can hold back the tail to mimic data that has not arrived yet. This lets one test check that a
 * varint read cut short can be retried on the same reader once more bytes are available.
 */
package media.matroska;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import java.io.EOFException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import o0.y_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatroskaTest {
  /** Reads from bytes of which only the first {@code available} have arrived. */
  static final class Input extends o0.k_2 {
    final byte[] data;
    int available;
    int position;

    Input(int... bytes) {
      data = new byte[bytes.length];
      for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
      available = bytes.length;
    }

    @Override
    public boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) {
      if (allowEndOfInput && position == available) return false;
      if (position + length > available) throw new UncheckedIOException(new EOFException());
      System.arraycopy(data, position, target, offset, length);
      position += length;
      return true;
    }
  }

  @Test
  public void readsVarintsOfEachLength() {
    Input input = new Input(0x81, 0x40, 0x7F, 0x1A, 0x45, 0xDF, 0xA3,
        0x01, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
    VarintReader reader = new VarintReader();
    // 0x81 has its top bit set, so it is a one-byte varint; with the marker dropped its value is
    // 1. Next, 0x40 0x7F is two bytes, and 0x407F without its marker is 127.
    assertEquals(1, reader.readVarint(input, false, true, 8));
    assertEquals(127, reader.readVarint(input, false, true, 8));
    // With the marker kept, the four ID bytes come back exactly as stored.
    assertEquals(0x1A45DFA3L, reader.readVarint(input, false, false, 4));
    // 0x01 announces eight bytes; without the marker, the seven 0xFF bytes give 0xFFFFFFFFFFFFFF.
    assertEquals(0xFFFFFFFFFFFFFFL, reader.readVarint(input, true, true, 8));
    // All fifteen bytes (1 + 2 + 4 + 8) are used, so with end of input allowed the next read
    // returns -1 instead of throwing.
    assertEquals(-1, reader.readVarint(input, true, true, 8));
  }

  @Test
  public void rejectsOverlongAndInvalidVarintsAndResumesAfterShortInput() {
    VarintReader reader = new VarintReader();
    // 0x10 announces four bytes, more than the limit of 3, so the result is -2. A first byte of 0
    // has no marker bit in its eight bits, so the read throws.
    assertEquals(-2, reader.readVarint(new Input(0x10, 0, 0, 1), false, true, 3));
    assertThrows(IllegalStateException.class, () -> reader.readVarint(new Input(0), false, true, 8));

    // 0x20 announces three bytes, but only two are available. The first byte is consumed, then the
    // two-byte read fails, leaving position at 1. On the retry the reader reuses the length it
    // already has and reads only 0x01 0x02.
    Input partial = new Input(0x20, 0x01, 0x02);
    partial.available = 2;
    assertThrows(UncheckedIOException.class, () -> reader.readVarint(partial, false, true, 8));
    partial.available = 3;
    assertEquals(0x0102, reader.readVarint(partial, false, true, 8));
  }

  @Test
  public void readsBigEndianUnsignedInts() {
    Input input = new Input(0x01, 0x02, 0xFF, 0x80);
    EbmlReader reader = new EbmlReader();
    // 0x01 0x02 gives 1 × 256 + 2 = 258. 0xFF 0x80 stays positive as 65408 because the value is
    // unsigned.
    assertEquals(258, reader.readUnsignedInt(input, 2));
    assertEquals(0xFF80, reader.readUnsignedInt(input, 2));
  }

  /**
   * Renders both ends of a pair as time@position so a seek result can be compared as one string.
   */
  private static String points(y_2 p) {
    return p.first.timeUs + "@" + p.first.position + " " + p.second.timeUs + "@" + p.second.position;
  }

  @Test
  public void buildsSeekTableFromCuesDroppingThosePastTheDuration() {
    SparseArray<Object> cues = new SparseArray<>();
    cues.put(1, Arrays.asList(new CuePoint(0, 100, 0), new CuePoint(1_000_000, 300, 0),
        new CuePoint(2_000_000, 600, 0), new CuePoint(3_000_000, 900, 0)));
    // Duration 2.5 s; the segment starts at 50 and is 2000 bytes long.
    CueSeekMap map = new CueSeekMap(cues, 2_500_000, 1, 50, 2000);
    assertTrue(map.a());
    // The cue at 3 s is past the 2.5 s duration and is dropped. Each size is the gap to the next
    // cue (300-100, 600-300), and the last runs to the segment end: 50 + 2000 - 600 = 1450. The
    // last duration is 2,500,000 - 2,000,000.
    assertArrayEquals(new int[] {200, 300, 1450}, map.seekTable.sizes);
    assertArrayEquals(new long[] {1_000_000, 1_000_000, 500_000}, map.seekTable.durationsUs);
    // 1.5 s lies between the kept cues at 1 s and 2 s, so that pair is expected. 2.4 s is past the
    // last kept cue, so both ends are the 2 s cue.
    assertEquals("1000000@300 2000000@600", points(map.d(1_500_000)));
    assertEquals("2000000@600 2000000@600", points(map.d(2_400_000)));

    // Cues exist only for track 1, so a map for track 2 gets none: a() is false and d gives the
    // zero pair.
    CueSeekMap otherTrack = new CueSeekMap(cues, 2_500_000, 2, 50, 2000);
    assertFalse(otherTrack.a());
    assertEquals("0@0 0@0", points(otherTrack.d(1_500_000)));
  }
}
