/*
 * Receives catalog results for a details screen and writes them into the DetailsActivity fields
 * that the screen renders from: entry, items, store, adapter and views. With mode 0 the result is
 * a single MediaEntry, which is remembered and rebound. With any other mode it is an EntryResult:
 * its episodes are copied into activity.items, grouped into seasons and turned into one button per
 * season, with the first season shown. Clicks on episode cards start PlayerActivity with the whole
 * item list, and long clicks toggle favorites and refresh the adapter. Failures matter only
 * outside mode 0, where they replace the spinner with an error line.
 */
package app.home.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.EntryCallback;
import app.catalog.EntryResult;
import app.ui.MediaEntryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import xyz.lorbedor.vizziongood.DetailsActivity;
import xyz.lorbedor.vizziongood.PlayerActivity;
import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class DetailsCallback implements EntryCallback, MediaEntryListener {
    /**
     * Chooses the result shape: 0 means onResult gets a MediaEntry and onFailure does nothing;
     * every other value means an EntryResult and a visible error on failure.
     */
    public final int mode;
    public final DetailsActivity activity;

    public DetailsCallback(DetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void noop() {
    }

    @Override
    public boolean onKey(View view, int keyCode) {
        return false;
    }

    @Override
    public void onResult(Object data) {
        switch (mode) {
            case 0: {
                MediaEntry entry = (MediaEntry) data;
                DetailsActivity activity = this.activity;
                activity.entry = entry;
                activity.store.remember(entry);
                activity.bindDetails();
                break;
            }
            default: {
                EntryResult result = (EntryResult) data;
                MediaEntry resultEntry = result.entry;
                DetailsActivity detailsActivity = this.activity;
                detailsActivity.entry = resultEntry;
                detailsActivity.store.remember(resultEntry);
                detailsActivity.bindDetails();
                // The activity's own items list is cleared and refilled in place, so onEntryClick
                // and onEntryLongClick later read exactly these episodes.
                ArrayList episodes = detailsActivity.items;
                episodes.clear();
                Iterator episodeIter = result.entries.iterator();
                
                while (episodeIter.hasNext()) {
                    MediaEntry episode = (MediaEntry) episodeIter.next();
                    
                    // An episode lacking artwork borrows the series image, but only when the
                    // series has one; the copy passes every other field through unchanged.
                    if (episode.imageUrl().isEmpty() && !detailsActivity.entry.imageUrl().isEmpty()) {
                        episode = new MediaEntry(episode.id(), episode.name(), detailsActivity.entry.imageUrl(), episode.extension(), episode.kind(), episode.plot(), episode.year(), episode.rating(), episode.genre(), episode.durationSeconds(), episode.tmdbId(), episode.backdropUrl(), episode.rank());
                    }
                    episodes.add(episode);
                }
                
                // Old season buttons are removed first so that a repeated result does not stack a
                // second set beside them.
                detailsActivity.views.buttonRow.removeAllViews();
                // LinkedHashMap keeps seasons in the order their first episode appears: if the
                // first episode's key is "2" and a later one's is "1", the "2" button comes first
                // and its episodes are the ones shown initially.
                LinkedHashMap groupedEpisodes = new LinkedHashMap();
                Iterator groupIter = episodes.iterator();
                
                while (groupIter.hasNext()) {
                    MediaEntry episode = (MediaEntry) groupIter.next();
                    String name = episode.name();
                    Matcher matcher = DetailsActivity.SEASON_EPISODE_PATTERN.matcher(name);
                    // Keys are the pattern's first group as text, so "01" and "1" would be
                    // separate seasons; names with no match all go to season "1".
                    String key = matcher.find() ? matcher.group(1) : "1";
                    // computeIfAbsent returns the list already stored under the key, or stores and
                    // returns the one PatternListFunction supplies.
                    List seasonEpisodes = (List) groupedEpisodes.computeIfAbsent(key, new PatternListFunction(0));
                    seasonEpisodes.add(episode);
                }
                if (groupedEpisodes.isEmpty()) {
                    // No episodes: clear the rail and show a count of zero.
                    detailsActivity.adapter.setEntries(Collections.emptyList(), detailsActivity.store.getFavoriteKeys());
                    // Here the view held in views.playerView is used as the episode count label.
                    TextView emptyText = (TextView) detailsActivity.views.playerView;
                    emptyText.setText(detailsActivity.getString(R.string.episodes_count, new Object[]{0}));
                } else {
                    // One button per season; the first season is selected and shown.
                    ArrayList seasonButtons = new ArrayList();
                    Iterator groupIter2 = groupedEpisodes.entrySet().iterator();
                    
                    while (true) {
                        // The button list is complete only after the last group, so the first
                        // button is selected here; get(0) cannot fail because the map holds at
                        // least one group in this branch.
                        if (!groupIter2.hasNext()) {
                            ((Button) seasonButtons.get(0)).setSelected(true);
                            detailsActivity.showEpisodes((List) groupedEpisodes.values().iterator().next());
                            break;
                        }
                        
                        Map.Entry entry = (Map.Entry) groupIter2.next();
                        Button seasonButton = new Button(detailsActivity);
                        seasonButton.setText(detailsActivity.getString(R.string.season_number, new Object[]{entry.getKey()}));
                        seasonButton.setTextColor(detailsActivity.getColor(R.color.text_light));
                        seasonButton.setTextSize(14.0F);
                        seasonButton.setAllCaps(false);
                        seasonButton.setFocusable(true);
                        seasonButton.setBackgroundResource(R.drawable.season_button_bg);
                        // -2 is LayoutParams.WRAP_CONTENT, so the width fits the label while the
                        // height is fixed at 46dp.
                        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, detailsActivity.dpToPx(46));
                        buttonParams.setMarginEnd(detailsActivity.dpToPx(8));
                        seasonButton.setLayoutParams(buttonParams);
                        seasonButton.setPadding(detailsActivity.dpToPx(18), 0, detailsActivity.dpToPx(18), 0);
                        // The listener is handed the seasonButtons list that this loop keeps
                        // filling, so by the time a click arrives the list holds every season's
                        // button.
                        seasonButton.setOnClickListener(new DetailsButtonListener(detailsActivity, seasonButtons, seasonButton, entry, 0));
                        seasonButtons.add(seasonButton);
                        detailsActivity.views.buttonRow.addView(seasonButton);
                    }
                }
                
                // Loading indicator hidden once results arrive; status line
                // shows only while the episode rail is empty.
                ((ProgressBar) detailsActivity.views.progressBar).setVisibility(View.GONE);
                // The empty-list message is set on every result even when it is hidden; onFailure
                // later reuses the same view with its own text.
                detailsActivity.views.actionText.setVisibility(episodes.isEmpty() ? View.VISIBLE : View.GONE);
                detailsActivity.views.actionText.setText(R.string.episode_list_empty);

                // Park focus on the first episode card once the rail is populated.
                if (!episodes.isEmpty()) {
                    ((RecyclerView) detailsActivity.views.listView).c0(0);
                    ((RecyclerView) detailsActivity.views.listView).post(new DispatchRunnable(1, this));
                }
                
                break;
            }
        }
    }

    @Override
    public void onEntryFocus(MediaEntry entry) {
    }

    @Override
    public void onEntryClick(MediaEntry entry) {
        DetailsActivity activity = this.activity;
        ArrayList entries = activity.items;
        // indexOf gives -1 when the entry is not in items; Math.max turns that into a start
        // position of 0.
        activity.startActivity(PlayerActivity.createIntent(activity, entry, entries, Math.max(0, entries.indexOf(entry))));
    }

    @Override
    public void onEntryLongClick(MediaEntry entry) {
        DetailsActivity activity = this.activity;
        // A true result selects the added toast and false the removed one; the adapter gets the
        // same items with a fresh key set so the card marks follow.
        boolean nowFavorite = activity.store.toggleFavorite(entry);
        activity.adapter.setEntries(activity.items, activity.store.getFavoriteKeys());
        Toast.makeText(activity, nowFavorite ? R.string.added_to_favorites : R.string.removed_from_favorites, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure() {
        // Mode 0 ignores failures and leaves the screen as it was; other modes stop the spinner
        // and show the episodes error.
        switch (mode) {
            case 0:
                break;
            default: {
                DetailsActivity activity = this.activity;
                ((ProgressBar) activity.views.progressBar).setVisibility(View.GONE);
                activity.views.actionText.setText(R.string.episodes_error);
                activity.views.actionText.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
