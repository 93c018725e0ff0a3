/*
 * Exercises three library pieces through their behaviour. LongBitSet is used as a growable bit set
 * with shifting insert and remove. LongBitSet is also wrapped around a StreamMediaInput as an
 * offset view. SortComparator's integer mode picks among orderings for entries, quality options,
 * scored items, integers and byte arrays. Each assertion pins one mode's ordering with a small
 * worked case.
 */
package app.media.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import extractor.StreamMediaInput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import scoring.ScoredItem;
import selection.QualityOption;
import selection.RankedOption;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

public class StoreLibraryTest {
  @Test
  public void bitsMoveAcrossBlocks() {
    LongBitSet set = new LongBitSet();
    set.setBit(63);
    set.setBit(100);
    set.setBit(5);
    set.clearBit(5);
    set.clearBit(500); // past the chain: nothing happens
    // countBitsBefore excludes its argument: before 200 it counts 63 and 100, before 100 only 63.
    assertEquals(2, set.countBitsBefore(200));
    assertEquals(1, set.countBitsBefore(100));

    // Inserting at 0 shifts every later bit up by one, carrying bit 63 over to 64.
    set.insertBit(0, true); // 0, 64, 101
    assertTrue(set.getBit(0) && set.getBit(64) && set.getBit(101));
    assertFalse(set.getBit(63) || set.getBit(100));
    assertEquals(3, set.countBitsBefore(200));

    // removeBit returns the value it removed, then shifts later bits down. Bit 0 was set and bit 1
    // was clear.
    assertTrue(set.removeBit(0)); // back to 63, 100
    assertFalse(set.removeBit(1)); // now 62, 99
    assertTrue(set.getBit(62) && set.getBit(99));
    assertEquals(2, set.countBitsBefore(200));
    assertEquals(1, set.countBitsBefore(63));
  }

  @Test
  public void offsetInputReportsPositionsFromItsStart() {
    byte[] source = {10, 11, 12, 13};
    StreamMediaInput stream = new StreamMediaInput() {
      @Override public long getLength() { return 1000; }
      @Override public boolean readFully(byte[] b, int offset, int length, boolean allowEnd) {
        System.arraycopy(source, 0, b, offset, length);
        return true;
      }
    };
    stream.position = 300;
    stream.peekPosition = 350;
    // The second argument is the start offset. Positions and length are the stream's values minus
    // 200, so 300 becomes 100 and 1000 becomes 800.
    LongBitSet input = new LongBitSet(stream, 200);
    assertEquals(100, input.getPosition());
    assertEquals(150, input.getPeekPosition());
    assertEquals(800, input.getLength());
    byte[] target = new byte[4];
    // Reads pass straight to the stream, which copies into the target from offset 2.
    assertTrue(input.readFully(target, 2, 2, false));
    assertArrayEquals(new byte[] {0, 0, 10, 11}, target);
    // An offset beyond the stream's current position of 300 is rejected.
    assertThrows(IllegalArgumentException.class, () -> new LongBitSet(stream, 301));
  }

  private static MediaEntry entry(String name) {
    // Every entry shares id "1" and kind MOVIE, so they are all equal by key, and only the
    // comparator's name and time rules separate them.
    return new MediaEntry("1", name, "", "", MediaKind.MOVIE, "", "", "", "", 0);
  }

  @Test
  public void appOrdersByNameThenNewestFirst() {
    List<MediaEntry> byName = new ArrayList<>(Arrays.asList(entry("beta"), entry("Gamma"), entry("alpha")));
    // Mode 0 ignores case: in plain String order "Gamma" would sort before "alpha".
    byName.sort(new SortComparator(0));
    assertEquals("alpha", byName.get(0).name());
    assertEquals("Gamma", byName.get(2).name());

    List<TimedEntry> byTime = new ArrayList<>(Arrays.asList(new TimedEntry(entry("old"), 1),
        new TimedEntry(entry("new"), 3), new TimedEntry(entry("mid"), 2)));
    // Mode 1 sorts by the timestamp, largest first.
    byTime.sort(new SortComparator(1));
    assertEquals("new", byTime.get(0).entry.name());
    assertEquals("old", byTime.get(2).entry.name());
  }

  private static ScoredItem scored(int primary, int secondary, String key, String key2) {
    ScoredItem item = new ScoredItem();
    item.primaryScore = primary;
    item.secondaryScore = secondary;
    item.primaryKey = key;
    item.secondaryKey = key2;
    return item;
  }

  private static QualityOption quality(boolean preferred, int value, boolean inLimits) {
    QualityOption option = new QualityOption();
    option.preferred = preferred;
    option.primaryValue = value;
    option.secondaryValue = 0;
    // secondaryValue 0 and supported true stay fixed, so only preferred, value and limits decide
    // each comparison.
    option.withinLimits = inLimits;
    option.supported = true;
    return option;
  }

  @Test
  public void trackModesRankPreferredThenValueByLimits() {
    SortComparator mode16 = new SortComparator(16);
    // A preferred option beats a higher value. A positive result means the first argument ranks
    // higher.
    assertTrue(mode16.compare(quality(true, 1, true), quality(false, 9, true)) > 0);
    assertTrue(mode16.compare(quality(false, 2, true), quality(false, 1, true)) > 0);
    assertTrue(mode16.compare(quality(false, 2, false), quality(false, 1, false)) < 0); // outside limits: lower wins
    List<QualityOption> one = Arrays.asList(quality(false, 1, true));
    List<QualityOption> two = Arrays.asList(quality(false, 1, true), quality(false, 1, true));
    assertTrue(new SortComparator(12).compare(two, one) > 0); // equal best options: more tracks wins
    List<RankedOption> ranked = Arrays.asList(new RankedOption(), new RankedOption());
    assertEquals(0, new SortComparator(13).compare(ranked, ranked)); // the best of each list, compared
  }

  @Test
  public void libraryModesOrderAsDocumented() {
    List<Integer> bits = new ArrayList<>(Arrays.asList(1, 7, 3));
    // Counts of set bits: 7 has three, 3 has two, 1 has one.
    bits.sort(new SortComparator(5)); // more set bits first
    assertEquals(Arrays.asList(7, 3, 1), bits);
    List<Integer> values = new ArrayList<>(Arrays.asList(5, -1, 2));
    values.sort(new SortComparator(10)); // -1 first, then ascending
    assertEquals(Arrays.asList(-1, 2, 5), values);

    // a and b differ only in secondaryKey. c has the higher primary score but the lower secondary
    // score.
    ScoredItem a = scored(1, 5, "a", "x");
    ScoredItem b = scored(1, 5, "a", "y");
    ScoredItem c = scored(2, 1, "b", "x");
    assertTrue(new SortComparator(6).compare(a, c) < 0); // secondaryScore descending
    assertTrue(new SortComparator(6).compare(a, b) < 0); // then keys ascending
    assertTrue(new SortComparator(7).compare(c, a) < 0); // primaryScore descending
    assertTrue(new SortComparator(7).compare(b, a) < 0); // then keys descending

    // Byte arrays: shorter first, then by the first differing signed byte.
    assertTrue(new SortComparator(99).compare(new byte[] {5}, new byte[] {0, 0}) < 0);
    // The signed comparison puts -1 before 1, where an unsigned reading would make it 255 and
    // larger.
    assertTrue(new SortComparator(99).compare(new byte[] {1, -1}, new byte[] {1, 1}) < 0);
    assertEquals(0, new SortComparator(99).compare(new byte[] {1, 2}, new byte[] {1, 2}));
  }
}
