/*
 * Caches bitmaps in an LruCache whose capacity and entry sizes are both counted in kilobytes, so a
 * bitmap under 1024 bytes still counts as one.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache {
   public final int sizeOf(Object url, Object bitmap) {
      int size = ((Bitmap) bitmap).getByteCount() / 1024;
      return Math.max(1, size);
   }

   public BitmapCache(int maxSizeKb) {
      super(maxSizeKb);
   }
}
