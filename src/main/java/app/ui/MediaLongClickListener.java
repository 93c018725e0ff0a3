/*
 * Passes the entry of a long-pressed media item to owner.onEntryLongClick, looked up by the
 * holder's position in the adapter's current list.
 */
package app.ui;

import android.view.View;

import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class MediaLongClickListener implements View.OnLongClickListener {
   public final MediaRowAdapter adapter;
   public final MediaViewHolder holder;

   public MediaLongClickListener(MediaRowAdapter adapter, MediaViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   public final boolean onLongClick(View view) {
      MediaRowAdapter adapter = this.adapter;
      adapter.getClass();
      int position = this.holder.b();
      // Returning false for position -1 leaves the long press unconsumed; returning true marks it
      // as handled.
      if (position == -1) {
         return false;
      }

      MediaEntry entry = (MediaEntry)adapter.differ.f.get(position);
      adapter.owner.onEntryLongClick(entry);
      return true;
   }
}
