/*
 * Callback that receives one LongBitSet result through onResult.
 */
package app.media.store;

public interface Consumer
{
  void onResult(LongBitSet longBitSet);
}
