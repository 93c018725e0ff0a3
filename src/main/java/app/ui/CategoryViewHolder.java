/*
 * Wraps a single TextView that forms the whole row, kept typed for CategoryAdapter's binding.
 */
package app.ui;

import android.widget.TextView;

import b1.h0_2;

public final class CategoryViewHolder extends h0_2 {
   public final TextView titleView;

   public CategoryViewHolder(TextView titleView) {
      super(titleView);
      this.titleView = titleView;
   }
}
