/*
 * Handles a cached catalog result for one category, media kind and query. If the activity still
 * treats that request as current, any cached items are shown at once and the load time is logged.
 * When the cache is older than the catalog TTL, a network load starts, and its callback is told
 * whether items were already shown. A reply for a request the activity no longer treats as current
 * is dropped: nothing is rendered and nothing is refetched.
 */
package app.home.callbacks;

import java.util.List;

import app.media.store.Consumer;
import app.media.store.LongBitSet;
import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class CatalogCacheCallback implements Consumer {
    public final HomeActivity activity;
    public final int categoryId;
    public final MediaKind kind;
    public final String query;
    public final long timestamp;

    public CatalogCacheCallback(HomeActivity activity, int categoryId, MediaKind kind, String query, long timestamp) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.kind = kind;
        this.query = query;
        this.timestamp = timestamp;
    }

    @Override
    public final void onResult(LongBitSet result) {
        HomeActivity activity = this.activity;
        int categoryId = this.categoryId;
        MediaKind kind = this.kind;
        String query = this.query;
        // isCurrentRequest is checked with the same category, kind and query this callback was
        // built with, so a late cache reply for a replaced search does nothing.
        if (activity.isCurrentRequest(categoryId, kind, query)) {
            // bits above zero marks a result whose next field holds the cached list. hasItems is
            // passed to the follow-up load so it knows the screen already shows something.
            boolean hasItems = result.bits > 0L;
            long timestamp = this.timestamp;
            if (hasItems) {
                String kindValue = String.valueOf(kind);
                List items = (List) result.next;
                HomeActivity.logPerformance("catalog_cache", kindValue + " items=" + items.size(), timestamp);
                activity.onEntriesLoaded(items);
            }

            // The refetch also runs when hasItems is true, so stale cached items appear first and
            // the network result follows. A fresh cache stops here with no network call.
            if (!result.isFresh(activity.perfConfig.catalogTtlMs())) {
                Credentials credentials = activity.credentials;
                CatalogLoadCallback2 callback = new CatalogLoadCallback2(activity, categoryId, kind, query, timestamp, hasItems);
                activity.fetchPool.loadStreams(credentials, kind, query, callback);
            }
        }
    }
}
