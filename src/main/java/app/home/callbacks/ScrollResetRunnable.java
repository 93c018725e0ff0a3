/*
 * Runs one UI step on the home activity, chosen by mode. It can reset the account or detail scroll
 * to the top and move focus, start prefetching of visible items, drain the fetch queue, or only
 * focus the detail open button.
 */
package app.home.callbacks;

import xyz.lorbedor.vizziongood.HomeActivity;

public final class ScrollResetRunnable implements Runnable {
    public final int mode;
    public final HomeActivity activity;

    public ScrollResetRunnable(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Scrolling to 0,0 comes before requestFocus, so focus lands with the top of the
                // account content in view.
                activity.binding.accountScroll.scrollTo(0, 0);
                activity.binding.accountScroll.requestFocus();
                return;
            case 1:
                // The detail view scrolls to the top but focuses its open button rather than the
                // scroll container, unlike the account view.
                activity.binding.detailScroll.scrollTo(0, 0);
                activity.binding.detailOpenButton.requestFocus();
                return;
            case 2: {
                activity.prefetchVisible();
                return;
            }
            case 3: {
                activity.drainFetchQueue();
                return;
            }
            // Any mode other than 0 to 3 focuses the open button without scrolling the detail
            // view.
            default:
                activity.binding.detailOpenButton.requestFocus();
                return;
        }
    }
}
