/*
 * Scales a media item when it gains focus and reports the focused entry to the adapter's owner.
 * How much the item grows depends on flags fixed at construction, and elevated items are also
 * raised. Losing focus returns the scale to 1 and the elevation to 0.
 */
package app.ui;

import android.view.View;

import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class MediaFocusListener implements View.OnFocusChangeListener {
   public final MediaRowAdapter adapter;
   public final boolean elevated;
   public final boolean compact;
   public final boolean wide;
   public final boolean tall;
   public final MediaViewHolder holder;

   public MediaFocusListener(MediaRowAdapter adapter, boolean elevated, boolean compact, boolean wide, boolean tall, MediaViewHolder holder) {
      this.adapter = adapter;
      this.elevated = elevated;
      this.compact = compact;
      this.wide = wide;
      this.tall = tall;
      this.holder = holder;
   }

   public final void onFocusChange(View view, boolean hasFocus) {
      float scale = 1.0F;
      MediaRowAdapter adapter = this.adapter;
      adapter.getClass();
      // Flags are checked in order, so elevated beats compact and compact beats wide or tall. The
      // scales are 1.06, then 1.015, then 1.045 when wide or tall, and 1.03 otherwise.
      if (hasFocus) {
         if (this.elevated) {
            scale = 1.06F;
         } else if (this.compact) {
            scale = 1.015F;
         } else if (!this.wide && !this.tall) {
            scale = 1.03F;
         } else {
            scale = 1.045F;
         }
      }

      float elevation = 0.0F;
      // Elevation is 16dp only for a focused elevated item, for example 32px at density 2.0.
      if (hasFocus && this.elevated) {
         float density = view.getResources().getDisplayMetrics().density;
         elevation = density * 16.0F;
      }

      view.setElevation(elevation);
      view.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();

      // Only gaining focus is reported, and a position of -1 is skipped.
      if (hasFocus) {
         int position = this.holder.b();
         if (position != -1) {
            MediaEntry entry = (MediaEntry)adapter.differ.f.get(position);
            adapter.owner.onEntryFocus(entry);
         }
      }
   }
}
