/*
 * Applies the cached live list to the home activity. A non-empty list is shown. A cache within the
 * catalog TTL clears liveRequested, sets liveLoaded and runs any pending search. A stale cache
 * instead starts a live stream load with a HomeItemListener in mode 1, and neither flag is changed
 * here.
 */
package app.home.callbacks;

import java.util.List;

import app.media.store.Consumer;
import app.media.store.LongBitSet;
import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class HomeCatalogCallback implements Consumer {
    public final HomeActivity activity;

    public HomeCatalogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LongBitSet result) {
        HomeActivity activity = this.activity;
        activity.getClass();
        // An empty or missing list is not applied, so the live list already on screen stays in
        // place.
        if (result.bits > 0L) {
            List items = (List) result.next;
            if (!items.isEmpty()) {
                activity.onLiveLoaded(items);
            }
        }

        if (result.isFresh(activity.perfConfig.catalogTtlMs())) {
            activity.liveRequested = false;
            activity.liveLoaded = true;
            activity.runPendingSearch();
        } else {
            Credentials credentials = activity.credentials;
            MediaKind kind = MediaKind.LIVE;
            // The listener's mode 1 selects the branch that handles the live network result.
            HomeItemListener listener = new HomeItemListener(activity, 1);
            activity.fetchPool.loadStreams(credentials, kind, "", listener);
        }
    }
}
