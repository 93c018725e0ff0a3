/*
 * Handles clicks for three adapters; kind decides how owner and payload are read. Kind 0 is a
 * category row in CategoryAdapter, kind 1 is a channel button in GameAdapter, and any other kind
 * is a media item in MediaRowAdapter. A category click moves the highlight and then changes what
 * HomeActivity shows, according to its mode flags. A media click looks up the entry in the
 * adapter's current list and passes it to owner.onEntryClick.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.home.callbacks.HomeCatalogCallback;

import b1.I_2;
import b1.J_2;

import java.util.ArrayList;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.Category;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class ItemClickListener implements View.OnClickListener {
   public final int kind;
   public final I_2 owner;
   public final Object payload;

   public ItemClickListener(I_2 owner, Object payload, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   public final void onClick(View view) {
      Object payload = this.payload;
      I_2 owner = this.owner;
      switch (this.kind) {
         case 0: {
            CategoryAdapter adapter = (CategoryAdapter) owner;
            adapter.getClass();

            int position = ((CategoryViewHolder) payload).b();
            ArrayList categories = adapter.categories;
            // A position outside categories is ignored, so nothing changes.
            if (position >= 0 && position < categories.size()) {
               int previousIndex = adapter.selectedIndex;
               // Only the old and new rows are passed to notifier.c, and only when the selection
               // actually moves.
               if (position != previousIndex) {
                  adapter.selectedIndex = position;
                  J_2 notifier = adapter.a;
                  notifier.c(previousIndex, 1);
                  notifier.c(adapter.selectedIndex, 1);
               }

               // Clicking the row that is already selected still copies its id and name into the
               // activity and reloads the content.
               Category category = (Category) categories.get(adapter.selectedIndex);
               HomeCatalogCallback host = adapter.host;
               host.getClass();
               HomeActivity activity = host.activity;
               activity.categoryId = category.id();
               activity.categoryName = category.name();
               // Mode flags are checked in order, homeMode first and then continueMode, so
               // homeMode wins when both are set.
               if (activity.homeMode) {
                  activity.refreshContent();
               } else if (activity.continueMode) {
                  // In continue mode the category id also becomes the library filter before the
                  // list reloads.
                  activity.libraryFilter = activity.categoryId;
                  activity.loadContinueList();
               } else {
                  // For LIVE the player is released and the preview shows the channel_pick text.
                  // Otherwise, when isVodMode() holds, the detail view opens and the menu
                  // collapses. In either case loadLiveList runs afterwards.
                  if (activity.mediaKind == MediaKind.LIVE) {
                     activity.releasePlayer(true);
                     activity.binding.previewTitleText.setText(R.string.channel_pick);
                     activity.binding.previewStatusText.setText(R.string.channel_pick);
                     activity.binding.previewLayout.setVisibility(View.VISIBLE);
                  } else if (activity.isVodMode()) {
                     activity.heroHidden = false;
                     activity.clearPreview();
                     if (activity.isVodMode()) {
                        activity.detailOpen = true;
                        CategoryAdapter categoryAdapter = activity.categoryAdapter;
                        // The adapter is switched to compact only once. The menu then shrinks to
                        // 64dp wide with its header and footer hidden, which is 128px at density
                        // 2.0.
                        if (!categoryAdapter.compact) {
                           categoryAdapter.compact = true;
                           categoryAdapter.c();
                        }
                        activity.binding.menuHeaderLayout.setVisibility(View.GONE);
                        activity.binding.menuFooterLayout.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = activity.binding.menuLayout.getLayoutParams();
                        layoutParams.width = Math.round(activity.getResources().getDisplayMetrics().density * 64.0F);
                        activity.binding.menuLayout.setLayoutParams(layoutParams);
                     }
                     activity.skipBackPress = true;
                  }
                  activity.loadLiveList();
               }
            }
            return;
         }

         case 1: {
            HomeCatalogCallback lambdaHost = ((GameAdapter) owner).host;
            lambdaHost.getClass();
            // The payload is the channel name that GameAdapter attached to the button.
            lambdaHost.activity.searchAndPlay((String) payload);
            return;
         }

         default: {
            MediaRowAdapter mediaAdapter = (MediaRowAdapter) owner;
            mediaAdapter.getClass();
            int position2 = ((MediaViewHolder) payload).b();
            // A position of -1 is skipped; any other position indexes differ.f.
            if (position2 != -1) {
               MediaEntry entry = (MediaEntry) mediaAdapter.differ.f.get(position2);
               mediaAdapter.owner.onEntryClick(entry);
            }
            return;
         }
      }
   }
}
