/*
 * Runs one of four callbacks that each take an int index, chosen by kind: focusing a RecyclerView
 * item, forwarding an audio focus change, sending an analytics event, or queuing an index update
 * for a player component. The target must have the type the chosen kind casts it to.
 */
package app.home.callbacks;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import b1.h0_2;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object arg;
    public final int index;

    public IndexedRunnable(int index, int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public void run() {
        int i = index;
        Object target = this.arg;
        switch (kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) target;

                h0_2 viewHolder = recyclerView.E(i);
                // When E returns null for the index, nothing is focused.
                if (viewHolder != null) {
                    viewHolder.a.requestFocus();
                }

                return;
            // The index is passed on as the focus-change value.
            case 1:
                ((Q.f) target).b.onAudioFocusChange(i);
                return;
            case 2:
                W.K_2 internal = (W.K_2) target;
                X.e_2 analytics = internal.C;
                // The index is not read here; the event always carries code 1033.
                analytics.N(analytics.M(), 1033, new B.i_2(24));
                return;
            default:
                Y.p_2 wrapper = (Y.p_2) target;
                wrapper.getClass();
                S.c_2 holder = wrapper.c.g.C;
                W.s_2 event = new W.s_2(i, 2);
                holder.getClass();
                // Checks that the calling thread's looper is the one behind holder.c's handler,
                // before holder.a is incremented and the update is queued.
                androidx.emoji2.text.r_2.w(Looper.myLooper() == ((S.D_2) holder.c).a.getLooper());
                ++holder.a;
                // When run, this kind-7 SwitchRunnable replaces holder.f with the result of
                // applying this W.s_2 to the previous value.
                SwitchRunnable runnable = new SwitchRunnable(holder, 7, event);
                holder.t(runnable);
                holder.z(i);
        }
    }

    /**
     * Fixes kind to 2; the boolean only selects this signature.
     */
    public IndexedRunnable(W.K_2 internal, int index, boolean unused) {
        this.kind = 2;
        this.arg = internal;
        this.index = index;
    }
}
