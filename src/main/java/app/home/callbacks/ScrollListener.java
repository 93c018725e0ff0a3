/*
 * Reacts to RecyclerView scroll events in one of two ways, chosen by kind. For the home grid it
 * grows the paged list near its end and prefetches in VOD mode. For any other kind it recomputes
 * the indicator positions and lengths stored in the target's fields and switches the target's
 * state through d().
 */
package app.home.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b1.Q_2;
import b1.U_2;

import xyz.lorbedor.vizziongood.HomeActivity;

public final class ScrollListener extends U_2 {
    public final int kind;
    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(RecyclerView recyclerView) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Q_2 layoutManager = recyclerView.getLayoutManager();
                // Without a LinearLayoutManager the index is -1, which still passes the test below
                // when the adapter holds seven or fewer items.
                int lastVisibleItem = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).J0() : -1;
                // Loads more when the last visible item is within 8 of the adapter's end. For
                // example, 100 filtered entries, a visibleCount of 40 and a pageSize of 30 give
                // 70, then 100, and min stops the count from passing the list size.
                if (lastVisibleItem >= homeActivity.gridAdapter.a() - 8 && homeActivity.visibleCount < homeActivity.filteredEntries.size()) {
                    homeActivity.visibleCount = Math.min(homeActivity.filteredEntries.size(), homeActivity.visibleCount + homeActivity.perfConfig.pageSize());
                    homeActivity.refreshPage();
                }
                if (!homeActivity.isVodMode()) {
                    return;
                }
                homeActivity.prefetchVisible();
                return;
            default:
                b1.w_2 scroller = (b1.w_2) this.target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int verticalRange = scroller.s.computeVerticalScrollRange();
                // An axis is active only when its content range exceeds the view extent (r or q)
                // and that extent is at least a.
                scroller.t = verticalRange - scroller.r > 0 && scroller.r >= scroller.a;
                int horizontalRange = scroller.s.computeHorizontalScrollRange();
                scroller.u = horizontalRange - scroller.q > 0 && scroller.q >= scroller.a;
                if (scroller.t || scroller.u) {
                    if (scroller.t) {
                        float f = (float) scroller.r;
                        // For example, with r 1000, a range of 4000 and an offset of 1000, l is
                        // (500+1000)*1000/4000 = 375 and k is min(1000, 1000000/4000) = 250.
                        scroller.l = (int) (((f / 2.0f) + ((float) computeVerticalScrollOffset)) * f / verticalRange);
                        scroller.k = Math.min(scroller.r, (scroller.r * scroller.r) / verticalRange);
                    }
                    if (scroller.u) {
                        float f2 = (float) scroller.q;
                        scroller.o = (int) (((f2 / 2.0f) + ((float) computeHorizontalScrollOffset)) * f2 / horizontalRange);
                        scroller.n = Math.min(scroller.q, (scroller.q * scroller.q) / horizontalRange);
                    }
                    int visibility = scroller.v;
                    // d(1) is called only from state 0 or 1. When no axis is active, d(0) resets
                    // any nonzero state.
                    if (visibility == 0 || visibility == 1) {
                        scroller.d(1);
                        return;
                    }
                    return;
                }
                if (scroller.v != 0) {
                    scroller.d(0);
                    return;
                }
                return;
        }
    }
}
