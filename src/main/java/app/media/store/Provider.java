/*
 * Supplies a LongBitSet on request through a no-argument get method.
 */
package app.media.store;

public interface Provider
{
  LongBitSet get();
}
