/*
 * Runs a title search in two steps. Mode 0, built by the first constructor, keeps the entries
 * whose cached title contains the query and posts a mode-1 instance holding the matches to the UI
 * thread. Mode 1 shows those matches only if the request is still the latest search and the
 * current input still turns into the same query. The two constructors differ only in parameter
 * order, and that order is what sets the mode.
 */
package app.home.callbacks;

import java.util.ArrayList;

import app.view.ScreenViews;
import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class ListFilterRunnable implements Runnable {
    public final int mode;
    public final HomeActivity activity;
    public final int requestId;
    public final String query;
    /**
     * In mode 0, the full list to filter; in mode 1, the matches that are already filtered.
     */
    public final ArrayList entries;

    public ListFilterRunnable(HomeActivity activity, ArrayList entries, String query, int requestId) {
        this.mode = 0;
        this.activity = activity;
        this.entries = entries;
        this.query = query;
        this.requestId = requestId;
    }

    public ListFilterRunnable(HomeActivity activity, int requestId, String query, ArrayList entries) {
        this.mode = 1;
        this.activity = activity;
        this.requestId = requestId;
        this.query = query;
        this.entries = entries;
    }

    @Override
    public final void run() {
        ArrayList entries = this.entries;
        String value = this.query;
        int requestId = this.requestId;
        HomeActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.getClass();
                ArrayList result = new ArrayList();

                for (Object element : entries) {
                    MediaEntry entry = (MediaEntry) element;
                    String key = entry.kind().name() + "|" + entry.key();
                    // Titles are cached in resultCache under the kind name plus the key, e.g.
                    // MOVIE|42. Later searches reuse the formatted text, and entries of different
                    // kinds with the same key get separate cache slots.
                    String title = (String) activity.resultCache.computeIfAbsent(key, new TitleFormatter(activity, entry));
                    // This is a plain substring test with the query as given, so the query must
                    // already be in the form of the cached titles. Mode 1 compares it with slugify
                    // of the input.
                    if (title.contains(value)) {
                        result.add(entry);
                    }
                }

                // requestId and the query travel with the matches so the UI step can tell whether
                // they are still wanted.
                activity.runOnUiThread(new ListFilterRunnable(activity, requestId, value, result));
                return;
            }
            default: {
                // binding is checked for null because this step runs later, through runOnUiThread,
                // and it reads views.
                ScreenViews binding = activity.binding;
                // Only show results that still match the current search input
                if (binding != null
                        && requestId == activity.searchGeneration
                        && HomeActivity.slugify(binding.searchInput.getText().toString()).equals(value)) {
                    // Stale results are discarded without effect, leaving whatever a newer search
                    // has shown.
                    activity.showResults(entries, true);
                    activity.showGrid();
                }
                return;
            }
        }
    }
}
