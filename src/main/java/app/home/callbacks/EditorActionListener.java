/*
 * Handles editor actions for two screens, chosen by mode. Mode 0 serves the home search field: on
 * a search action or an Enter key it hides the soft keyboard and, if the grid has items, scrolls
 * to the start. Any other mode serves the login form, where the done action submits. The return
 * value tells the framework whether the action was consumed, and returning false leaves the action
 * to the default handling.
 */
package app.home.callbacks;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.LoginActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    /**
     * Cast to HomeActivity in mode 0 and to LoginActivity in any other mode, so the mode must
     * match the activity passed in or the cast fails.
     */
    public final e.h_2 target;

    public EditorActionListener(e.h_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        e.h_2 base = target;
        switch (mode) {
            case 0: {
                HomeActivity activity = (HomeActivity) base;
                // Accepts the search IME action or an Enter key. event is null for pure IME
                // actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(activity.binding.searchInput.getWindowToken(), 0);
                    // The scroll happens only when the grid has items. handled is still set to
                    // true on an empty grid, so the key is consumed anyway.
                    if (activity.gridAdapter.a() > 0) {
                        activity.scrollToStart();
                    }

                    handled = true;
                }

                return handled;
            }
            default: {
                LoginActivity activity = (LoginActivity) base;
                // Only the IME "done" action submits the login; other actions pass through
                // unhandled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Returning true after submitting stops the done action from running its
                    // default behaviour as well.
                    activity.submitLogin();
                    handled = true;
                } else {
                    activity.getClass();
                }

                return handled;
            }
        }
    }
}
