/*
 * Does two jobs for the home screen. As a load callback, it records live channels and clears the
 * live request flags before running any pending search. As an entry listener, mode 2 drives
 * preview, grid and search behaviour, and other modes drive the hero and home rows. Preview clicks
 * on live channels form a double click that opens the player with the filtered list. Key handling
 * keeps D-pad focus inside grids and moves it between the visible home rows.
 */
package app.home.callbacks;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.EntryCallback;
import app.catalog.TmdbHomeRepository;
import app.catalog.TmdbLoadTask;
import app.ui.MediaEntryListener;

import b1.h0_2;

import java.util.ArrayList;
import java.util.List;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.PlayerActivity;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class HomeItemListener implements EntryCallback, MediaEntryListener {
    public final HomeActivity activity;
    public final int mode;

    @Override
    public void onFailure() {
        this.activity.liveRequested = false;
        // A failed load counts as loaded only if channels from an earlier load are still present,
        // so an empty state is not hidden.
        this.activity.liveLoaded = !this.activity.liveChannels.isEmpty();
        this.activity.runPendingSearch();
    }

    @Override
    public void onResult(Object result) {
        List list = (List) result;
        TmdbHomeRepository repository = this.activity.repository;
        // The background task gets a copy before the activity renders the list. The flags are
        // cleared before runPendingSearch so the search sees the channels as loaded.
        repository.executor.execute(new TmdbLoadTask(repository, MediaKind.LIVE, "", new ArrayList<>(list)));
        this.activity.onLiveLoaded(list);
        this.activity.liveRequested = false;
        this.activity.liveLoaded = true;
        this.activity.runPendingSearch();
    }

    public HomeItemListener(HomeActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    @Override
    public void onEntryClick(MediaEntry entry) {
        // Outside mode 2, a click sets and renders the hero before opening the entry.
        if (this.mode != 2) {
            this.activity.heroEntry = entry;
            this.activity.renderHero(entry);
            this.activity.openEntry(entry);
            return;
        }
        String key = entry.key();
        HomeActivity homeActivity = this.activity;
        // The key is remembered in mode 2 for any entry kind, even when the click only starts a
        // preview.
        homeActivity.focusKey = key;
        if (homeActivity.isPreviewMode() && entry.kind() == MediaKind.LIVE) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MediaEntry mediaEntry = this.activity.previewEntry;
            // Clicks at 10000 and 10500 ms are 500 apart, which is within 700, so the player
            // opens. A click at 10800 instead becomes the new first click.
            boolean samePreview = mediaEntry != null && mediaEntry.key().equals(entry.key());
            // a second click on the previewed channel within 700 ms opens the player
            if (samePreview && elapsedRealtime - this.activity.previewClickTime <= 700) {
                // Resetting the time to 0 stops a third quick click from counting as another
                // double click.
                this.activity.previewClickTime = 0L;
                this.activity.cancelPreview();
                // Finds the clicked entry's position in the filtered list for the player; if the
                // entry is not there, the index stays 0.
                int index = 0;
                int position = 0;
                while (true) {
                    if (position >= homeActivity.filteredEntries.size()) {
                        break;
                    }
                    if (((MediaEntry) homeActivity.filteredEntries.get(position)).key().equals(entry.key())) {
                        index = position;
                        break;
                    }
                    position++;
                }
                // The preview player is released with false before the player activity starts on
                // the copied list.
                this.activity.releasePlayer(false);
                this.activity.startActivity(PlayerActivity.createIntent(this.activity, entry, new ArrayList(this.activity.filteredEntries), index));
                return;
            }
            // A first click records its time. It schedules a preview unless this entry is already
            // previewed with a non-null player whose E() is not 1; in that case the running
            // preview is left as is.
            this.activity.previewClickTime = elapsedRealtime;
            if (!samePreview || this.activity.player == null || this.activity.player.E() == 1) {
                this.activity.schedulePreview(entry);
                return;
            }
            return;
        }
        // Clicks that are not on a live channel in preview mode open the entry directly.
        this.activity.openEntry(entry);
    }

    @Override
    public void onEntryFocus(MediaEntry mediaEntry) {
        if (this.mode == 2) {
            // In preview mode, focus alone starts a live preview; a click is needed only to open
            // the player.
            if (this.activity.isPreviewMode() && mediaEntry.kind() == MediaKind.LIVE) {
                this.activity.schedulePreview(mediaEntry);
                return;
            } else {
                if (this.activity.isVodMode()) {
                    this.activity.selectEntry(mediaEntry);
                    // isVodMode is checked again after selectEntry. heroHidden makes sure the
                    // detail panel is hidden only once per visit to the grid.
                    if (!this.activity.isVodMode() || this.activity.heroHidden) {
                        return;
                    }
                    this.activity.heroHidden = true;
                    this.activity.binding.detailScroll.setVisibility(View.GONE);
                    return;
                }
                return;
            }
        }
        // Outside mode 2, focus updates the hero as clicks do, but opens nothing.
        this.activity.heroEntry = mediaEntry;
        this.activity.renderHero(mediaEntry);
    }

    @Override
    public void onEntryLongClick(MediaEntry mediaEntry) {
        // Long click removes the entry from favorites in every mode.
        if (this.mode != 0) {
            this.activity.removeFavorite(mediaEntry);
        } else {
            this.activity.removeFavorite(mediaEntry);
        }
    }

    // key codes: 19 up, 20 down, 21 left, 22 right
    @Override
    public boolean onKey(View view, int keyCode) {
        if (this.mode == 2) {
            // Search counts as active only in home mode with non-blank text in the search input.
            boolean searching = this.activity.homeMode && !this.activity.binding.searchInput.getText().toString().trim().isEmpty();
            if ((this.activity.isVodMode() || searching) && (view.getParent() instanceof RecyclerView)) {
                h0_2 holder = RecyclerView.I(view);
                RecyclerView owner;
                int position = holder != null && (owner = holder.q) != null ? owner.G(holder) : -1;
                if (position != -1) {
                    // Example: spanCount 4 and 10 items. LEFT is consumed at positions 0, 4 and 8.
                    // RIGHT is consumed at 3 and 7, and at 9 as the last item. UP leaves the grid
                    // from positions 0 to 3. DOWN is consumed from positions 6 to 9, since 6 + 4
                    // >= 10.
                    int spanCount = searching ? Math.max(1, this.activity.homeSearchLayout.F) : Math.max(1, this.activity.catalogLayout.F);
                    if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position % spanCount == 0) || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && (position % spanCount == spanCount - 1 || position == this.activity.gridAdapter.a() - 1))) {
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && position < spanCount) {
                        // From the top row, UP returns to the search field while searching.
                        // Otherwise it shows the hero again, redraws details for the selected
                        // entry and posts a scroll reset.
                        if (searching) {
                            this.activity.binding.searchInput.requestFocus();
                            return true;
                        }
                        this.activity.heroHidden = false;
                        if (this.activity.selectedEntry != null) {
                            this.activity.showDetails(this.activity.selectedEntry);
                        }
                        this.activity.binding.detailScroll.post(new ScrollResetRunnable(this.activity, 4));
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position + spanCount >= this.activity.gridAdapter.a()) {
                        return true;
                    }
                }
            }
            // Keys that are not handled return false so normal focus search takes over.
            return false;
        }
        if (view.getParent() instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view.getParent();
            h0_2 holder = RecyclerView.I(view);
            RecyclerView owner;
            int position = holder != null && (owner = holder.q) != null ? owner.G(holder) : -1;
            if (position != -1) {
                b1.I_2 adapter = recyclerView.getAdapter();
                int itemCount = adapter == null ? 0 : adapter.a();
                // In a horizontal row, LEFT on the first item and RIGHT on the last are consumed
                // so focus does not leave the row sideways.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position == 0) || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position >= itemCount - 1)) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Rows are collected in a fixed order: continue, favorites, movies, series,
                    // live. UP and DOWN step through this list.
                    ArrayList rows = new ArrayList();
                    HomeActivity.collectVisibleRows(rows, this.activity.binding.continueRow);
                    HomeActivity.collectVisibleRows(rows, this.activity.binding.favoritesRow);
                    HomeActivity.collectVisibleRows(rows, this.activity.binding.moviesRow);
                    HomeActivity.collectVisibleRows(rows, this.activity.binding.seriesRow);
                    HomeActivity.collectVisibleRows(rows, this.activity.binding.liveRow);
                    int indexOf = rows.indexOf(recyclerView);
                    if (indexOf >= 0) {
                        int targetIndex = indexOf + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1);
                        // UP from the first collected row goes to the hero play button; DOWN from
                        // the last is consumed.
                        if (targetIndex < 0) {
                            this.activity.binding.heroPlayButton.requestFocus();
                            return true;
                        }
                        if (targetIndex >= rows.size()) {
                            return true;
                        }
                        RecyclerView targetRow = (RecyclerView) rows.get(targetIndex);
                        int targetCount = targetRow.getAdapter() == null ? 0 : targetRow.getAdapter().a();
                        if (targetCount == 0) {
                            return true;
                        }
                        // The column is clamped to the target row; e.g. position 7 moving to a row
                        // of 3 items lands on index 2. It is applied at once with c0 and again in
                        // a posted runnable.
                        int min = Math.min(position, targetCount - 1);
                        targetRow.c0(min);
                        targetRow.post(new IndexedRunnable(min, 0, targetRow));
                        return true;
                    }
                }
            }
        }
        // Views outside a RecyclerView, or in a row missing from the collected list, fall through
        // unhandled.
        return false;
    }
}
