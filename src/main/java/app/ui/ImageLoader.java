/*
 * Shows an image from a URL in an ImageView: first a placeholder, then either a bitmap from the
 * shared in-memory cache or the result of a BackgroundTask run on a four-thread pool. All state is
 * static and is created once in the static block: the cache, the executor and a main-thread
 * Handler.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.catalog.BackgroundTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xyz.lorbedor.vizziongood.R;

public abstract class ImageLoader {
   public static final BitmapCache bitmapCache;
   public static final ExecutorService executor;
   public static final Handler mainHandler;

   public static void loadImage(String url, ImageView view, boolean inline) {
      String normalizedUrl = "";
      if (url != null) {
         String trimmed = url.trim();
         // Plain http links are rewritten to https. A null url, or one that still lacks an https
         // prefix, leaves the URL empty, and only the placeholder is shown.
         if (trimmed.startsWith("http://")) {
            trimmed = "https://" + trimmed.substring(7);
         }
         if (trimmed.startsWith("https://")) {
            normalizedUrl = trimmed;
         }
      }


      // inline shows the launcher icon; otherwise the image is cleared and a placeholder
      // background color is set.
      if (inline) {
         view.setImageResource(R.mipmap.ic_launcher);
      } else {
         view.setImageDrawable(null);
         view.setBackgroundColor(view.getContext().getColor(R.color.tile_placeholder));
      }

      // The tag is set even when the URL is empty, so a reused view no longer carries its previous
      // URL.
      view.setTag(normalizedUrl);
      if (normalizedUrl.isEmpty()) {
         return;
      }

      Bitmap cachedBitmap = (Bitmap) bitmapCache.get(normalizedUrl);
      if (cachedBitmap != null) {
         view.setImageBitmap(cachedBitmap);
      } else {
         Context context = view.getContext().getApplicationContext();
         BackgroundTask task = new BackgroundTask(context, normalizedUrl, view, 12);
         executor.execute(task);
      }

   }

   /**
    * Reads the whole stream in 16384-byte chunks. It returns null instead of the data once the
    * running total passes 10485760 bytes, and it does not close the stream.
    */
   public static byte[] readStream(InputStream inputStream) throws IOException {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      byte[] buffer = new byte[16384];
      int totalBytes = 0;

      int bytesRead;

      while ((bytesRead = inputStream.read(buffer)) != -1) {
         totalBytes += bytesRead;
         if (totalBytes > 10485760) {
            return null;
         }
         outputStream.write(buffer, 0, bytesRead);
      }
      return outputStream.toByteArray();
   }

   static {
      // The cache budget in kilobytes is an eighth of the maximum heap, capped at 98304. A heap of
      // 262144 KB gives 32768.
      int cacheSize = (int) Math.min(98304L, Runtime.getRuntime().maxMemory() / 1024L / 8L);
      bitmapCache = new BitmapCache(cacheSize);
      executor = Executors.newFixedThreadPool(4);
      mainHandler = new Handler(Looper.getMainLooper());
   }
}
