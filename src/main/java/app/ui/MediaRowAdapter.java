/*
 * Shows a row of media entries as cards, publishing new lists through a differ and binding title,
 * image, a selection subtitle and a playback progress bar. One display mode (featured, hero,
 * expanded, compact or default), chosen through the setters, decides the view type of every item.
 * That type picks the layout in e() and the sizing and focus handling in d(). setEntries copies
 * the entries and selected keys. The first list is published at once, while later lists are diffed
 * on a background executor, and a DeferredAction is told whether the selection changed.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.home.callbacks.HomeKeyListener;
import app.media.store.MediaRepository;

import b1.I_2;
import b1.h0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class MediaRowAdapter extends I_2 {
    public final b1.f differ = new b1.f(this);
    public final MediaEntryListener owner;
    /**
     * Keys whose cards show the subtitle; setEntries replaces the whole set.
     */
    public final HashSet<String> selectedKeys = new HashSet<>();
    public MediaRepository progressStore;
    public boolean featured;
    public boolean hero;
    public boolean expanded;
    public boolean compact;
    /**
     * Wide card size in dp, used only for type-1 cards; setCompact keeps it at no less than 132 by
     * 82.
     */
    public int cardWidthDp = 146;
    public int cardHeightDp = 150;

    public MediaRowAdapter(MediaEntryListener owner) {
        this.owner = owner;
    }

    public final void setEntries(List<MediaEntry> entries, HashSet<String> selected) {
        // Compared before the set is replaced, so the flag reflects the previous selection.
        boolean selectionChanged = !this.selectedKeys.equals(selected);
        this.selectedKeys.clear();
        this.selectedKeys.addAll(selected);
        // A separate list, so later changes to the caller's list do not reach the list being
        // diffed or shown.
        ArrayList<MediaEntry> newList = new ArrayList<>(entries);
        DeferredAction onCommitted = new DeferredAction(this, selectionChanged, 0);
        b1.f differ = this.differ;
        // Each call raises the differ's generation counter and hands the new value to the diff
        // task.
        int generation = ++differ.g;
        ArrayList previous = differ.e;
        if (newList == previous) {
            onCommitted.run();
            return;
        }
        if (previous == null) {
            // First list: publish it directly without diffing.
            differ.e = newList;
            differ.f = Collections.unmodifiableList(newList);
            int size = newList.size();
            differ.a.C(0, size);
            Iterator iterator = differ.d.iterator();
            // Fails if any list listener is registered.
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw new ClassCastException();
            }
            onCommitted.run();
            return;
        }
        // Diff against the previous list on the background executor.
        ((ExecutorService) differ.b.g).execute(new b1.d_2(differ, previous, newList, generation, onCommitted));
    }

    @Override
    public final int a() {
        // Counts the published list, so a list still being diffed is not counted yet.
        return this.differ.f.size();
    }

    @Override
    public final int b() {
        // Every position gets the same type; featured beats hero, hero beats expanded, and compact
        // counts only when none of these is set.
        if (this.featured) {
            return 2;
        }
        if (this.hero) {
            return 3;
        }
        if (this.expanded) {
            return 4;
        }
        return this.compact ? 1 : 0;
    }

    @Override
    public final h0_2 e(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == 1) {
            layout = R.layout.item_media_wide;
        } else if (viewType == 2) {
            layout = R.layout.item_featured;
        } else if (viewType == 3) {
            layout = R.layout.item_media_hero;
        } else if (viewType == 4) {
            layout = R.layout.item_media_large;
        } else {
            // Type 0 and any other number use the default card layout.
            layout = R.layout.item_media;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public final void d(h0_2 holder, int position) {
        MediaViewHolder item = (MediaViewHolder) holder;
        MediaEntry entry = (MediaEntry) this.differ.f.get(position);
        // item.e is checked against the same numbers that b() returns.
        boolean wide = item.e == 1;
        boolean hero = item.e == 3;
        boolean expanded = item.e == 4;
        boolean featured = item.e == 2;
        if (wide) {
            ViewGroup.LayoutParams params = item.a.getLayoutParams();
            // dp turn into pixels through screen density: 146 dp at density 2.0 gives 292 px.
            params.width = Math.round(this.cardWidthDp * item.a.getResources().getDisplayMetrics().density);
            params.height = Math.round(this.cardHeightDp * item.a.getResources().getDisplayMetrics().density);
            item.a.setLayoutParams(params);
        }
        // Reset on every bind so that scale and elevation set earlier on this view do not persist.
        item.a.setScaleX(1f);
        item.a.setScaleY(1f);
        item.a.setElevation(0f);
        item.titleView.setText(entry.displayName());
        item.posterView.setContentDescription(entry.displayName());
        // Wide cards prefer the backdrop image and fall back to the regular one when it is empty.
        String image = wide && !entry.backdropUrl().isEmpty()
                ? entry.backdropUrl()
                : entry.imageUrl();
        if (wide) {
            ImageLoader.loadImage(image, item.posterView, false);
        } else {
            ImageLoader.loadImage(image, item.posterView, true);
        }
        // The subtitle shows only for selected keys.
        item.subtitleView.setVisibility(this.selectedKeys.contains(entry.key()) ? View.VISIBLE : View.GONE);
        item.badgeView.setVisibility(View.GONE);
        item.badgeView.setText("");
        if (item.progressBar != null) {
            int progress = 0;
            MediaRepository store = this.progressStore;
            if (store != null) {
                // Reads this key's stored playback entry while holding the store's lock; completed
                // items, or items lacking a positive position and duration, show no bar.
                synchronized (store) {
                    JSONObject entries = store.loadJson("playback");
                    JSONObject object = entries.optJSONObject(entry.key());
                    if (object != null && !object.optBoolean("completed")) {
                        long positionMs = object.optLong("position_ms");
                        long duration = object.optLong("duration_ms");
                        if (positionMs > 0L && duration > 0L) {
                            // Held within 1..99, so a started item always shows some progress and
                            // never looks finished: 30000 of 120000 ms gives 25, and 100 of
                            // 1000000 ms gives 1.
                            progress = (int) Math.max(1L,
                                    Math.min(99L, positionMs * 100L / duration));
                        }
                    }
                }
            }
            item.progressBar.setProgress(progress);
            item.progressBar.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
        }
        // New listeners on each bind, so they capture the current holder and mode flags.
        item.a.setOnClickListener(new ItemClickListener(this, item, 2));
        item.a.setOnLongClickListener(new MediaLongClickListener(this, item));
        item.a.setOnKeyListener(new HomeKeyListener(1, this));
        item.a.setOnFocusChangeListener(new MediaFocusListener(this, wide, featured, hero, expanded, item));
    }

    public final void setFeatured(boolean featured) {
        // Returns early when nothing changes, except when featured is turned on while compact is
        // still set, which still clears the other modes.
        if (this.featured == featured && (!featured || !this.compact)) {
            return;
        }
        this.featured = featured;
        // Turning featured off leaves hero, expanded and compact as they were.
        if (featured) {
            this.compact = false;
            this.hero = false;
            this.expanded = false;
        }
        c();
    }

    public final void setCompact(int widthDp, int heightDp, boolean compact) {
        // Raised to minimums of 132 and 82 dp: setCompact(100, 200, true) stores 132 by 200.
        int width = Math.max(132, widthDp);
        int height = Math.max(82, heightDp);
        // Skips only when the mode and both adjusted sizes are all unchanged.
        if (this.compact == compact && this.cardWidthDp == width && this.cardHeightDp == height) {
            return;
        }
        this.compact = compact;
        if (compact) {
            this.featured = false;
            this.hero = false;
            this.expanded = false;
        }
        this.cardWidthDp = width;
        this.cardHeightDp = height;
        c();
    }
}
