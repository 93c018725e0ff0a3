/*
 * Callbacks that a media row's owner implements: click, long click and focus on an entry, plus key
 * handling for a view that returns whether the key was handled.
 */
package app.ui;

import android.view.View;

import xyz.lorbedor.vizziongood.model.MediaEntry;

public interface MediaEntryListener {
   void onEntryClick(MediaEntry item);
   void onEntryLongClick(MediaEntry item);
   void onEntryFocus(MediaEntry item);
   boolean onKey(View view, int keyCode);
}
