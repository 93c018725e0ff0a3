/*
 * Handles keys with two modes. Mode 0, on the home screen, jumps the grid to its start on a
 * DPAD_DOWN press. Any other mode forwards key-down events to the owner of a MediaRowAdapter.
 * Returning true consumes the key, so only matched presses skip the framework's default handling.
 */
package app.home.callbacks;

import android.view.KeyEvent;
import android.view.View;

import app.ui.MediaRowAdapter;
import xyz.lorbedor.vizziongood.HomeActivity;

public final class HomeKeyListener implements View.OnKeyListener {
    public final int mode;
    /**
     * A HomeActivity in mode 0 and a MediaRowAdapter otherwise. A mode that does not match the
     * object fails with ClassCastException.
     */
    public final Object target;

    public HomeKeyListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        Object target = this.target;
        switch (mode) {
            case 0: {
                HomeActivity activity = (HomeActivity) target;
                // Handles only key-down of DPAD_DOWN while the grid is visible and has items. It
                // jumps to the start and consumes the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && activity.binding.gridList.getVisibility() == View.VISIBLE && activity.gridAdapter.a() != 0) {
                    activity.scrollToStart();
                    handled = true;
                }

                return handled;
            }
            default: {
                MediaRowAdapter adapter = (MediaRowAdapter) target;
                adapter.getClass();
                // Key-up events are never forwarded, so the owner sees each press once, and the
                // owner's boolean decides whether the press is consumed.
                return event.getAction() == KeyEvent.ACTION_DOWN && adapter.owner.onKey(view, keyCode) ? true : handled;
            }
        }
    }
}
