/*
 * Holds element parsing state, a varint reader and a parent stack, and reads big-endian unsigned
 * integers no longer than the 8-byte scratch buffer.
 */
package media.matroska;

import java.util.ArrayDeque;

import o0.k_2;

public final class EbmlReader {
   public B.d_2 track;
   public int elementId;
   public int elementSize;
   public long elementOffset;
   public final byte[] scratch = new byte[8];
   public final ArrayDeque parentStack = new ArrayDeque();
   public final VarintReader varintReader = new VarintReader();

   /**
    * Bytes are combined most significant first: bytes 1 and 2 give 258.
    */
   public final long readUnsignedInt(k_2 input, int byteLength) {
      byte[] scratch = this.scratch;
      input.e(scratch, 0, byteLength, false);
      long value = 0L;
      for(int i = 0; i < byteLength; ++i) {
         value = (value << 8) | (scratch[i] & 0xFFL);
      }
      return value;
   }
}
