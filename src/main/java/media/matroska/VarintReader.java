/*
 * Reads variable-length integers whose total length is marked by the first set bit of the first
 * byte. readState records that the first byte has been read, so a call that fails after that point
 * resumes without reading it again.
 */
package media.matroska;

import o0.k_2;

public final class VarintReader {
   public static final long[] lengthMasks = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

   public int readState;
   public final byte[] scratch = new byte[8];
   public int varintLength;

   /**
    * With the mask removed, a first byte of 129 at length 1 gives 1; with the mask kept it gives
    * 129.
    */
   public static long parseVarint(int length, boolean removeLengthMask, byte[] scratch) {
      long value = scratch[0] & 0xFFL;
      if (removeLengthMask) {
         value &= ~lengthMasks[length - 1];
      }
      for (int i = 1; i < length; ++i) {
         value = (value << 8) | (scratch[i] & 0xFFL);
      }
      return value;
   }

   /**
    * The length is one plus the index of the highest set bit, so 64 gives 2 and a zero byte gives
    * -1.
    */
   public static int findLengthMask(int firstByte) {
      for (int i = 0; i < 8; ++i) {
         if ((lengthMasks[i] & firstByte) != 0L) {
            return i + 1;
         }
      }
      return -1;
   }

   public final long readVarint(k_2 input, boolean allowEndOfInput, boolean removeLengthMask, int maxLength) {
      if (this.readState == 0) {
         // When the read of the first byte reports false, -1 is returned and readState stays 0.
         if (!input.e(this.scratch, 0, 1, allowEndOfInput)) {
            return -1L;
         } else {
            int firstByte = this.scratch[0] & 0xFF;
            int varintLength = findLengthMask(firstByte);
            this.varintLength = varintLength;
            if (varintLength != -1) {
               this.readState = 1;
            } else {
               throw new IllegalStateException("No valid varint length mask found");
            }
         }
      }

      int varintLength = this.varintLength;
      // If the length exceeds maxLength, the state resets and -2 is returned; the first byte has
      // been consumed and the remaining bytes are left unread.
      if (varintLength > maxLength) {
         this.readState = 0;
         return -2L;
      } else {
         if (varintLength != 1) {
            input.e(this.scratch, 1, varintLength - 1, false);
         }

         this.readState = 0;
         return parseVarint(this.varintLength, removeLengthMask, this.scratch);
      }
   }
}
