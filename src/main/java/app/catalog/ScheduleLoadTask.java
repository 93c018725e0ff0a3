/*
 * Runs in one of two modes. Mode 0 loads the football schedule. It first posts cached games from
 * preferences, then fetches fresh HTML unless the cache is recent, and stores the fresh HTML with
 * a timestamp. Results reach the listener as BackgroundTask posts on the fetcher's main handler.
 * Any other mode, which mode 0 posts only when nothing could be shown, switches the home screen to
 * its empty state unless the fetcher was cancelled.
 */
package app.catalog;

import app.home.callbacks.HomeItemListener;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.lorbedor.vizziongood.HomeActivity;

public final class ScheduleLoadTask implements Runnable {
    public final int mode;
    public final FootballScheduleFetcher fetcher;
    public final HomeItemListener listener;

    public ScheduleLoadTask(FootballScheduleFetcher repo, HomeItemListener adapter, int mode) {
        this.mode = mode;
        this.fetcher = repo;
        this.listener = adapter;
    }

    @Override
    public final void run() {
        FootballScheduleFetcher repo = this.fetcher;
        HomeItemListener cb = this.listener;
        switch (this.mode) {
            case 0: {
                SharedPreferences prefs = repo.prefs;
                String cached = prefs.getString("home_html", "");
                long savedAt = prefs.getLong("home_saved_at", 0L);
                // When the stored HTML yields no games, nothing is posted from the cache and a
                // fetch is always attempted.
                List cachedGames = FootballScheduleFetcher.parseGames(cached);
                Handler handler = repo.mainHandler;
                if (!cachedGames.isEmpty()) {
                    // The posted list is an unmodifiable copy, so the listener cannot alter the
                    // parsed list.
                    final List cacheCopy = Collections.unmodifiableList(new ArrayList<>(cachedGames));
                    handler.post(new BackgroundTask(repo, cb, cacheCopy, 3));
                    // A cached schedule younger than 20 minutes is not refreshed.
                    if (System.currentTimeMillis() - savedAt < 20L * 60L * 1_000L) return;
                }
                try {
                    String html = FootballScheduleFetcher.fetchHtml();
                    List games = FootballScheduleFetcher.parseGames(html);
                    // An empty parse counts as a failure, so an empty schedule never overwrites
                    // the cached HTML.
                    if (games.isEmpty()) throw new IllegalStateException("Empty football schedule");
                    prefs.edit().putString("home_html", html).putLong("home_saved_at", System.currentTimeMillis()).apply();
                    final List fresh = Collections.unmodifiableList(new ArrayList<>(games));
                    handler.post(new BackgroundTask(repo, cb, fresh, 3));
                } catch (Exception ignored) {
                    // If cached games were already posted, a failed refresh leaves them in place.
                    // For example, a 30-minute-old cache plus a network error still shows the
                    // cached list.
                    if (cachedGames.isEmpty()) {
                        handler.post(new ScheduleLoadTask(repo, cb, 1));
                    }
                }
                return;
            }
            default: {
                // The cancelled flag is checked at the moment the UI change runs on the handler.
                if (!repo.cancelled) {
                    HomeActivity activity = cb.activity;
                    activity.scheduleLoading = false;
                    activity.binding.scheduleProgress.setVisibility(View.GONE);
                    activity.binding.scheduleEmptyText.setVisibility(View.VISIBLE);
                    activity.binding.scheduleList.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
