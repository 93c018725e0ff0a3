/*
 * One class plays three roles, chosen by its constructor and recorded in type. It can be a long
 * paired with a list, a growable bit set made of 64-bit blocks linked through next, or a wrapper
 * over a StreamMediaInput whose positions and length are reported relative to a start offset kept
 * in bits. Bit operations act on this block for indexes below 64 and otherwise recurse into next
 * with 64 subtracted. insertBit and removeBit carry the boundary bit between neighbouring blocks,
 * so the whole chain shifts as one sequence. The input methods forward to the wrapped input, and
 * the output methods forward to whatever next holds, casting it on every call.
 */
package app.media.store;

import androidx.emoji2.text.r_2;

import java.util.List;

import extractor.MediaInput;
import extractor.MediaOutput;
import extractor.OffsetSeekTable;
import extractor.SeekTable;
import extractor.StreamMediaInput;
import extractor.TrackSink;

public final class LongBitSet implements MediaInput, MediaOutput
{
  // 0: value with a list, 1: bit set chained in 64-bit blocks, 2: input read from a start offset
  public final int type;

  /**
   * In the bit set role this holds positions 0 to 63 of this block, with bit i at 1L << i; in the
   * input role it is the offset subtracted from positions and lengths.
   */
  public long bits;
  /**
   * Holds the following block, the list, or the wrapped input, depending on the role; the
   * forwarding methods cast it without checking type.
   */
  public Object next;

  public LongBitSet() {
    this.type = 1;
    this.bits = 0;
  }

  public LongBitSet(long bits, List list) {
    this.type = 0;
    this.next = list;
    this.bits = bits;
  }

  public LongBitSet(StreamMediaInput input, long bits) {
    this.type = 2;
    this.next = input;
    r_2.h(input.position >= bits);
    this.bits = bits;
  }

  @Override
  public void resetPeekPosition() {
    ((StreamMediaInput) this.next).peekOffset = 0;
  }

  @Override
  public void advancePeekPosition(int length) {
    ((StreamMediaInput) this.next).advancePeekPosition(length, false);
  }

  /**
   * For an index past a missing block nothing changes, since that bit already reads as clear.
   */
  public void clearBit(int index) {
    if (index >= 64) {
      LongBitSet next = (LongBitSet)this.next;
      if (next != null) next.clearBit(index - 64);
    } else {
      this.bits = this.bits & ~(1L << index);
    }
  }

  /**
   * Counts set bits below position n across the chain. For example, n = 70 counts all 64 bits of
   * this block plus next.countBitsBefore(6), which masks the next block to its low six bits.
   */
  public int countBitsBefore(int n) {
    LongBitSet next = (LongBitSet)this.next;
    if (next == null) {
      // The shift is avoided here because Java masks shift distances to six bits, so 1L << 64
      // would equal 1L.
      if (n >= 64) return Long.bitCount(this.bits);
      return Long.bitCount(this.bits & (1L << n) - 1L);
    }
    if (n < 64) {
      return Long.bitCount(this.bits & (1L << n) - 1L);
    }
    return next.countBitsBefore(n - 64) + Long.bitCount(this.bits);
  }

  @Override
  public boolean readFully(byte[] bytes, int offset, int length, boolean b) {
    return ((StreamMediaInput) this.next).readFully(bytes, offset, length, b);
  }

  @Override
  public long getPeekPosition() {
    // Position, peek position and length all subtract the offset, so an input at 1,000 with an
    // offset of 200 reports 800.
    return ((StreamMediaInput) this.next).peekPosition - this.bits;
  }

  @Override
  public void endTracks() {
    ((MediaOutput) this.next).endTracks();
  }

  @Override
  public boolean peekFully(byte[] bytes, int offset, int length, boolean b) {
    return ((StreamMediaInput) this.next).peekFully(bytes, offset, length, b);
  }

  @Override
  public TrackSink track(int id, int type) {
    return ((MediaOutput) this.next).track(id, type);
  }

  @Override
  public long getLength() {
    return ((StreamMediaInput) this.next).getLength() - this.bits;
  }

  @Override
  public void peekFully(byte[] bytes, int offset, int length) {
    ((StreamMediaInput) this.next).peekFully(bytes, offset, length, false);
  }

  @Override
  public void skipFully(int length) {
    ((StreamMediaInput) this.next).skipFully(length, false);
  }

  @Override
  public int read(byte[] bytes, int offset, int length) {
    return ((StreamMediaInput) this.next).read(bytes, offset, length);
  }

  @Override
  public long getPosition() {
    return ((StreamMediaInput) this.next).position - this.bits;
  }

  @Override
  public void readFully(byte[] bytes, int offset, int length) {
    ((StreamMediaInput) this.next).readFully(bytes, offset, length, false);
  }

  @Override
  public void seekMap(SeekTable seekTable) {
    // Wraps the incoming table together with this wrapper before passing it to the output held in
    // next.
    OffsetSeekTable shifted = new OffsetSeekTable(this, seekTable, seekTable);
    ((MediaOutput) this.next).seekMap(shifted);
  }

  public void ensureNext()
  {
    // Allocating lazily lets writes past 64 bits grow the chain one block at a time.
    if (this.next == null) this.next = new LongBitSet();
  }

  public String toString()
  {
    return switch (this.type)
    {
      default -> super.toString();
      // Blocks print highest first: the following block's text, then "xx", then this block's
      // binary digits without leading zeros.
      case 1 -> (LongBitSet) this.next == null ? Long.toBinaryString(this.bits) : ((LongBitSet) this.next).toString() + "xx" + Long.toBinaryString(this.bits);
    };
  }

  public boolean getBit(int index)
  {
    if (index >= 64)
    {
      // Even a read allocates the missing block, so querying a high index lengthens the chain.
      ensureNext();
      return ((LongBitSet) this.next).getBit(index - 64);
    }
    else return (this.bits & (1L << index)) != 0L;
  }

  public void insertBit(int index, boolean value)
  {
    if (index >= 64)
    {
      ensureNext();
      ((LongBitSet) this.next).insertBit(index - 64, value);
      return;
    }

    // The top bit shifted out moves into the next block
    boolean longStart = (0x8000_0000_0000_0000L & this.bits) != 0L;

    long mask = (1L << index) - 1L;
    // Bits below index stay put and bits from index upward move up one. For example, 0b101 with
    // index 1 becomes 0b1000 | 0b1, and a true value then sets bit 1, giving 0b1011.
    this.bits = ((this.bits & ~mask) << 1) | (this.bits & mask);
    if (value) this.setBit(index); else this.clearBit(index);

    // The chain shifts whenever a next block exists, even when the carried bit is zero, so later
    // blocks stay aligned with their indexes.
    if (longStart || (this.next != null))
    {
      this.ensureNext();
      ((LongBitSet) this.next).insertBit(0, longStart);
    }
  }

  /**
   * Reads bits as a millisecond timestamp: a stamp 5,000 ms old passes a limit of 10,000, while
   * zero or negative never passes.
   */
  public boolean isFresh(long someTime) {
    return this.bits > 0 && (System.currentTimeMillis() - this.bits) < someTime;
  }

  /**
   * Returns whether the removed bit was set; higher bits, including those in later blocks, move
   * down one place.
   */
  public boolean removeBit(int index)
  {
    if (index >= 64)
    {
      ensureNext();
      return ((LongBitSet) this.next).removeBit(index - 64);
    }

    long mask = 1L << index;
    final boolean wasSet = (this.bits & mask) != 0L;
    this.bits = this.bits & ~mask;

    long m = mask - 1L;
    // Bit index was just cleared, so the right rotation moves that zero into bit 63 while the bits
    // above index drop one place.
    this.bits = (this.bits & m) | Long.rotateRight(this.bits & ~m, 1);

    LongBitSet longBitSet;

    if ((longBitSet = (LongBitSet) this.next) != null)
    {
      // Bit 63 is zero after the rotation, so only a set bit needs copying; removing bit 0 from
      // the next block then continues the shift down the chain.
      if (longBitSet.getBit(0)) this.setBit(63);
      ((LongBitSet) this.next).removeBit(0);
    }

    return wasSet;
  }

  /**
   * Zeroes this block and every later one while keeping the chain's length.
   */
  public void reset()
  {
    this.bits = 0L;
    LongBitSet longBitSet;

    if ((longBitSet = (LongBitSet) this.next) != null) longBitSet.reset();
  }

  public void setBit(int index)
  {
    // For example, setting bit 130 allocates any missing blocks and sets bit 2 of the third block.
    if (index >= 64)
    {
      ensureNext();
      ((LongBitSet) this.next).setBit(index - 64);
    }
    else this.bits = this.bits | (1L << index);
  }
}
