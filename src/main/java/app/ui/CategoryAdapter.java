/*
 * Shows categories as text rows, each with an optional icon, and highlights the selected row.
 * Compact mode hides the name but keeps it as the content description, removes the padding and
 * uses a separate layout. Callers load data through setCategories or setCategoriesWithSelection,
 * which replace the list and choose the selected index by id. Clicks go to ItemClickListener with
 * kind 0, which reads and changes categories, selectedIndex and compact here and then calls back
 * into host.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji2.text.r_2;

import app.home.callbacks.HomeCatalogCallback;

import b1.I_2;
import b1.h0_2;

import java.util.ArrayList;
import java.util.List;

import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.Category;

public final class CategoryAdapter extends I_2 {
   /**
    * Backing list, which ItemClickListener also reads and indexes directly.
    */
   public final ArrayList categories = new ArrayList();
   public final HomeCatalogCallback host;
   /**
    * Not final because ItemClickListener switches it to true when a category is opened while
    * activity.isVodMode() holds.
    */
   public boolean compact;
   /**
    * Index into categories of the highlighted row, updated by ItemClickListener on click.
    */
   public int selectedIndex;

   public CategoryAdapter(HomeCatalogCallback host, boolean compact) {
      this.selectedIndex = 0;
      this.host = host;
      this.compact = compact;
   }

   public final int a() {
      return this.categories.size();
   }

   /**
    * Binds the category at index to the holder's TextView. Compact rows get empty text and zero
    * drawable and side padding; full rows get 9dp drawable padding and 14dp on both sides, for
    * example 18px and 28px at density 2.0.
    */
   public final void d(h0_2 viewHolder, int index) {
      CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
      Category category = (Category) this.categories.get(index);
      String categoryName = this.compact ? "" : category.name();
      TextView categoryTextView = holder.titleView;
      categoryTextView.setText(categoryName);
      categoryTextView.setContentDescription(category.name());
      Drawable categoryDrawable;
      // An iconRes of 0 means no icon, so the row shows text only.
      if (category.iconRes() == 0) {
         categoryDrawable = null;
      } else {
         categoryDrawable = r_2.O(categoryTextView.getContext(), category.iconRes());
      }

      int paddingStart;
      int paddingEnd;
      float density;
      // setCompoundDrawablesRelative uses the drawable's existing bounds, so the icon is set to a
      // 30dp square first, for example 60px at density 2.0.
      if (categoryDrawable != null) {
         density = categoryTextView.getResources().getDisplayMetrics().density;
         int iconSize = Math.round(density * 30.0F);
         categoryDrawable.setBounds(0, 0, iconSize, iconSize);
      }

      categoryTextView.setCompoundDrawablesRelative(categoryDrawable, null, null, null);
      if (this.compact) {
         paddingStart = 0;
      } else {
         paddingStart = Math.round(categoryTextView.getResources().getDisplayMetrics().density * 9.0F);
      }

      categoryTextView.setCompoundDrawablePadding(paddingStart);
      categoryTextView.setGravity(this.compact ? 17 : 16);
      if (this.compact) {
         paddingStart = 0;
      } else {
         paddingStart = Math.round(categoryTextView.getResources().getDisplayMetrics().density * 14.0F);
      }

      // paddingEnd mirrors paddingStart, so both sides always match in either mode.
      if (this.compact) {
         paddingEnd = 0;
      } else {
         paddingEnd = paddingStart;
      }

      categoryTextView.setPaddingRelative(paddingStart, 0, paddingEnd, 0);
      // Only the row whose index equals selectedIndex is marked selected when it is bound.
      categoryTextView.setSelected(index == this.selectedIndex);
      // The listener carries the holder rather than this index, so the click handler reads the
      // holder's position at click time.
      categoryTextView.setOnClickListener(new ItemClickListener(this, holder, 0));
   }

   /**
    * The compact flag decides which layout is inflated when a row view is created.
    */
   public final h0_2 e(ViewGroup parent, int viewType) {
      int layoutResId;
      if (this.compact) {
         layoutResId = R.layout.item_category_compact;
      } else {
         layoutResId = R.layout.item_category;
      }

      View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
      return new CategoryViewHolder((TextView) view);
   }

   /**
    * Selects the first category by its id. With an empty list there is nothing to match, so
    * selectedIndex stays 0.
    */
   public final void setCategories(List categories) {
      setCategoriesWithSelection(categories, !categories.isEmpty() ? ((Category) categories.get(0)).id() : "");
   }

   /**
    * Replaces the list contents and selects the first item whose id equals selectedCategoryId, so
    * with duplicate ids the earliest one wins.
    */
   public final void setCategoriesWithSelection(List categories, String selectedCategoryId) {
      int selectedIndex = 0;

      ArrayList category = this.categories;
      category.clear();
      category.addAll(categories);
      // Reset first so that an id that matches nothing falls back to index 0 instead of keeping
      // the old selection.
      this.selectedIndex = 0;

      // Find the index of the selected category
      while (selectedIndex < category.size()) {
         Category item = (Category) category.get(selectedIndex);
         if (item.id().equals(selectedCategoryId)) {
            this.selectedIndex = selectedIndex;
            break;
         }
         ++selectedIndex;
      }

      this.c();
   }
}
