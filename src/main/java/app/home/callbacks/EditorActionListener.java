package app.home.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.LoginActivity;

/**
 * Editor action handler for the home search field (mode 0) and the login form (other modes).
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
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
                // Accepts the search IME action (3) or an Enter key (66). event is null for pure
                // IME actions, hence the null check.
                if (actionId == 3 || event != null && event.getKeyCode() == 66) {
                    ((InputMethodManager) activity.getSystemService("input_method"))
                            .hideSoftInputFromWindow(activity.binding.searchInput.getWindowToken(), 0);
                    // The key is consumed even when the grid is empty; only the scroll is skipped.
                    if (activity.gridAdapter.a() > 0) {
                        activity.scrollToStart();
                    }

                    handled = true;
                }

                return handled;
            }
            default: {
                LoginActivity activity = (LoginActivity) base;
                // Only the IME "done" action (6) submits the login; other actions pass through
                // unhandled.
                if (actionId == 6) {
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
