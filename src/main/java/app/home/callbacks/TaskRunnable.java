/*
 * Runs one of several unrelated deferred actions, chosen by the kind set at construction, and
 * casts target to the type each action needs. Two kinds keep running by reposting themselves: kind
 * 0 through the activity's refresh handler and kind 1 through the view's animation callback, and
 * each stops when its condition fails. The others make a single call or UI update, such as fading
 * out a scroll indicator, showing the keyboard or wrapping a framework call so that two known
 * exceptions are swallowed.
 */
package app.home.callbacks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import k.q0_2;

import xyz.lorbedor.vizziongood.HomeActivity;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object obj;
        switch (this.kind) {
            case 0:
                HomeActivity activity = (HomeActivity) this.target;
                // Reposts itself every 1000 ms while the account panel is visible. The loop ends for
                // good once it is hidden or binding is null.
                if (activity.binding != null && activity.binding.accountScroll.getVisibility() == View.VISIBLE) {
                    activity.renderVpnStatus();
                    activity.refreshHandler.postDelayed(this, 1000);
                    return;
                }
                return;
            case 1:
                G.g_2 autoScroll = (G.g_2) this.target;
                // u marks auto-scrolling as active; s marks that the scroller still needs its
                // start time set on this run.
                if (autoScroll.u) {
                    if (autoScroll.s) {
                        autoScroll.s = false;
                        G.a_2 startScroller = autoScroll.g;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        startScroller.f = startTime;
                        startScroller.g = -1L;
                        startScroller.e = startTime;
                        startScroller.h = 0.5f;
                    }
                    G.a_2 stopScroller = autoScroll.g;
                    // Scrolling continues while e() allows it and either no stop time is set (g of
                    // 0 or less) or the i ms after g have not yet passed. Otherwise u is cleared
                    // and the loop ends.
                    if ((stopScroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= stopScroller.g + stopScroller.i) && autoScroll.e()) {
                        // Sends ACTION_CANCEL (action 3) to the view once, so it drops the touch
                        // gesture in progress before scrolling starts.
                        if (autoScroll.t) {
                            autoScroll.t = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            autoScroll.i.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        G.a_2 scroller = autoScroll.g;
                        if (scroller.f != 0) {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.a(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - scroller.f;
                            scroller.f = currentAnimationTimeMillis;
                            // 4v - 4v² peaks at 1 when value is 0.5; for example, 16 ms elapsed, a
                            // value of 0.5 and a d of 2 scroll 32 pixels.
                            int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d);
                            autoScroll.w.scrollListBy(delta);
                            View view = autoScroll.i;
                            view.postOnAnimation(this);
                            return;
                        }
                        // Reached only if f is still 0, meaning no start time was recorded.
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    autoScroll.u = false;
                    return;
                }
                return;
            case 2:
                // Only these two exact messages are swallowed; any other exception of either type
                // is rethrown.
                try {
                    androidx.activity.k_2.e((androidx.activity.k_2) this.target);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            case 3:
                androidx.fragment.app.p_2 fragmentTask = (androidx.fragment.app.p_2) this.target;
                fragmentTask.e(true);
                return;
            case 4:
                b1.w_2 fastScroller = (b1.w_2) this.target;
                int state = fastScroller.A;
                ValueAnimator animator = fastScroller.z;
                // State 1 cancels the running animation first and state 2 goes straight on; any
                // other state returns without change.
                if (state == 1) {
                    animator.cancel();
                } else if (state != 2) {
                    return;
                }
                // Records state 3 and animates from the current animated value down to 0 over 500
                // ms, so a rerun while in state 3 returns early.
                fastScroller.A = 3;
                animator.setFloatValues(((Float) animator.getAnimatedValue()).floatValue(), 0.0f);
                fastScroller.z.setDuration(500);
                fastScroller.z.start();
                return;
            case 5:
                ((StaggeredGridLayoutManager) this.target).A0();
                return;
            case 6:
                g.e_2 drawable = (g.e_2) this.target;
                drawable.a(true);
                // Redraws so the change made by a(true) is shown.
                drawable.invalidateSelf();
                return;
            case 7:
                q0_2 stateView = (q0_2) this.target;
                stateView.r = null;
                stateView.drawableStateChanged();
                return;
            case 8:
                SearchView$SearchAutoComplete autoComplete = (SearchView$SearchAutoComplete) this.target;
                if (autoComplete.l) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(autoComplete, 0);
                    // The flag is cleared after the keyboard is shown, so one request shows it at
                    // most once.
                    autoComplete.l = false;
                    return;
                }
                return;
            case 9:
                Toolbar toolbar = (Toolbar) this.target;
                ActionMenuView actionMenuView = toolbar.g;
                // The call to l() is skipped if either the menu view or its z is null.
                if (actionMenuView != null) {
                    k.j_2 presenter = actionMenuView.z;
                    if (presenter != null) {
                        presenter.l();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ((k0.l_2) this.target).i();
                return;
            default:
                obj = ((b1.b) this.target).g;
                return;
        }
    }

    /**
     * Always sets kind to 11, which the default branch handles.
     */
    public TaskRunnable(b1.b target, int i) {
        this.target = target;
        this.kind = 11;
    }
}
