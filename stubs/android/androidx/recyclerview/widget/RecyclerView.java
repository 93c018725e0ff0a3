// Stand-in for androidx RecyclerView: a ViewGroup that binds one holder per adapter item (rows of
// the grid's span, or one line), tracks the last item scrolled or focused to as the last visible
// one (the first while there is no other), and tells its scroll listeners when that changes. No
// recycling, no animation.
package androidx.recyclerview.widget;

import android.view.View;
import java.util.ArrayList;

/**
 * Keeps one holder and child view per adapter item, rebinds every item on any change and counts
 * the last item scrolled or focused to as the last visible one, where RecyclerView recycles views
 * and works visibility out from layout.
 */
public class RecyclerView extends android.widget.FrameLayout {
    private b1.I_2 adapter;
    private b1.Q_2 layout;
    private final ArrayList<b1.h0_2> holders = new ArrayList<>();
    private final ArrayList<b1.U_2> scrollListeners = new ArrayList<>();
    private int lastVisible = -1;

    public RecyclerView(android.content.Context context) { super(context); }
    public RecyclerView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }

    public void addOnScrollListener(b1.U_2 listener) { scrollListeners.add(listener); }

    /** findViewHolderForAdapterPosition. */
    public b1.h0_2 E(int position) { return position >= 0 && position < holders.size() ? holders.get(position) : null; }

    /** getChildAdapterPosition. */
    public int G(b1.h0_2 holder) { return holders.indexOf(holder); }

    /** getChildViewHolder. */
    public static b1.h0_2 I(View child) {
        if (child.getParent() instanceof RecyclerView) {
            for (b1.h0_2 holder : ((RecyclerView) child.getParent()).holders) {
                if (holder.a == child) {
                    return holder;
                }
            }
        }
        return null;
    }

    /** scrollToPosition. */
    public void c0(int position) { scrolledTo(position); }

    public int lastVisible() { return lastVisible; }

    private void scrolledTo(int position) {
        int last = Math.min(position, holders.size() - 1);
        if (last == lastVisible) {
            return;
        }
        lastVisible = last;
        for (b1.U_2 listener : new ArrayList<>(scrollListeners)) {
            listener.a(this);
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        b1.h0_2 holder = I(child);
        if (holder != null) {
            scrolledTo(G(holder));
        }
    }

    /**
     * Scroll offsets and ranges are fixed at 0 in this stub, unlike RecyclerView, which asks its
     * layout manager for them.
     */
    public int computeHorizontalScrollOffset() { return 0; }
    public int computeHorizontalScrollRange() { return 0; }
    public int computeVerticalScrollOffset() { return 0; }
    public int computeVerticalScrollRange() { return 0; }

    public b1.I_2 getAdapter() { return adapter; }
    public b1.Q_2 getLayoutManager() { return layout; }

    public void setAdapter(b1.I_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.observers.remove(this);
        }
        this.adapter = adapter;
        // A null adapter throws here in this stub, unlike RecyclerView, which accepts null.
        adapter.a.observers.add(this);
        bindItems();
    }

    public void setLayoutManager(b1.Q_2 layout) {
        this.layout = layout;
        layout.owner = this;
        requestLayout();
    }

    /** Binds every item again, making a holder where there is none of the item's view type. */
    public void bindItems() {
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1).q = null;
            removeViewAt(holders.size());
        }
        for (int i = 0; i < count; i++) {
            int type = adapter.b();
            b1.h0_2 holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.e != type) {
                b1.h0_2 made = adapter.e(this, type);
                made.e = type;
                made.q = this;
                if (holder == null) {
                    holders.add(made);
                } else {
                    holder.q = null;
                    holders.set(i, made);
                    removeViewAt(i);
                }
                addView(made.a, i);
                holder = made;
            }
            adapter.d(holder, i);
        }
        lastVisible = Math.min(Math.max(lastVisible, 0), count - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int span = layout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layout).F) : 1;
        boolean across = layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).orientation == 0 && span == 1;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!across && i > 0 && i % span == 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
