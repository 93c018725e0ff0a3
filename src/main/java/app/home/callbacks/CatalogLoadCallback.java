/*
 * Applies a cached entry list for one media kind to the home activity and decides whether a
 * network load is needed. A non-empty cached list is shown at once. If the cache is within the
 * catalog TTL, the kind is marked loaded. Otherwise a stream load for the kind with an empty query
 * starts, and its callback is a SavedStateBinder carrying the activity, the kind and the refresh
 * flag.
 */
package app.home.callbacks;

import java.util.List;

import app.media.store.Consumer;
import app.media.store.LongBitSet;
import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class CatalogLoadCallback implements Consumer {
    public final HomeActivity activity;
    public final MediaKind kind;
    public final boolean refresh;

    public CatalogLoadCallback(HomeActivity activity, MediaKind kind, boolean refresh) {
        this.activity = activity;
        this.kind = kind;
        this.refresh = refresh;
    }

    @Override
    public final void onResult(LongBitSet result) {
        HomeActivity activity = this.activity;
        // getClass on activity throws NullPointerException right away if the field is null, before
        // any result is used.
        activity.getClass();
        boolean hasItems = result.bits > 0L;
        MediaKind kind = this.kind;
        if (hasItems) {
            List items = (List) result.next;
            // An empty cached list is not applied, so the entries already shown for this kind stay
            // in place.
            if (!items.isEmpty()) {
                activity.onKindLoaded(kind, items);
            }
        }

        // The kind is marked loaded only on a fresh cache. On a stale one it is not marked here,
        // and the refetch is started instead.
        if (result.isFresh(activity.perfConfig.catalogTtlMs())) {
            activity.setKindLoaded(kind, true);
        } else {
            Credentials credentials = activity.credentials;
            boolean refresh = this.refresh;
            SavedStateBinder callback = new SavedStateBinder();
            callback.registry = activity;
            callback.target = kind;
            callback.attached = refresh;
            activity.fetchPool.loadStreams(credentials, kind, "", callback);
        }
    }
}
