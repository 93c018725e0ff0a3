/*
 * Requests focus on one item, by adapter position, in either the grid or the category list. Modes
 * 0 and default look up a view holder and focus its view. Mode 1 asks the grid's layout manager
 * for the child view at that position.
 */
package app.home.callbacks;

import android.view.View;

import b1.h0_2;

import xyz.lorbedor.vizziongood.HomeActivity;

/**
 * Moves focus to an item by adapter position in the grid (modes 0 and 1) or the category list
 * (other modes).
 */
public final class FocusRunnable implements Runnable {
    public final int mode;
    public final HomeActivity activity;
    public final int position;

    public FocusRunnable(HomeActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        switch (mode) {
            case 0: {
                h0_2 holder = activity.binding.gridList.E(position);
                // A null holder is skipped, so a position with nothing to focus leaves focus where
                // it was instead of throwing.
                if (holder != null) {
                    holder.a.requestFocus();
                }
                return;
            }
            case 1: {
                // Mode 1 looks the view up through the layout manager rather than by a holder
                // lookup. A null view again leaves focus unchanged.
                View view = activity.binding.gridList.getLayoutManager().q(position);
                if (view != null) {
                    view.requestFocus();
                }
                return;
            }
            default: {
                h0_2 holder = activity.binding.categoryList.E(position);
                if (holder != null) {
                    holder.a.requestFocus();
                }
                return;
            }
        }
    }
}
