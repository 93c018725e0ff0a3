/*
 * Debounces search input: each text change cancels the pending task and schedules a new one with
 * the latest text, so text is acted on only after it stays unchanged for 280 ms.
 */
package app.home.callbacks;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import xyz.lorbedor.vizziongood.HomeActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final HomeActivity activity;

    public SearchTextWatcher(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        HomeActivity activity = this.activity;
        SwitchRunnable pendingSyncTask = activity.pendingSync;
        Handler workHandler = activity.workHandler;
        // The pending task is stored on the activity, and it is removed before the new one is
        // posted, so typing a, ab and abc quickly runs only the abc task.
        if (pendingSyncTask != null) {
            workHandler.removeCallbacks(pendingSyncTask);
        }
        String text = s.toString();
        HomeActivity homeActivity = this.activity;
        activity.pendingSync = new SwitchRunnable(this, 1, text);
        workHandler.postDelayed(homeActivity.pendingSync, 280);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
