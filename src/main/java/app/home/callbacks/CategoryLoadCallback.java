/*
 * Has two roles, chosen by the constructor. In the cache role it applies cached categories when
 * the reply still matches the activity's overview token and kind, then loads categories from the
 * API if the cache is stale. In the other role its b method passes categoryId and the two stored
 * Object fields to an M_2 listener's c method. The Object-typed fields hold either a HomeActivity
 * and a MediaKind or two N_2 values, and each method casts them to the types its own constructor
 * stores.
 */
package app.home.callbacks;

import java.util.List;

import app.catalog.ApiClient;
import app.catalog.MediaLoader;
import app.media.store.Consumer;
import app.media.store.LongBitSet;
import P.M_2;
import P.N_2;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaKind;

/**
 * Serves either as the category cache callback of the home screen or as a player
 * event that reports a position discontinuity to a listener.
 */
public final class CategoryLoadCallback implements Consumer, S.m_2 {
    /**
     * Holds the overview token to match in the cache role, and the first argument passed to c in
     * the other role.
     */
    public final int categoryId;
    /**
     * Holds the HomeActivity in the cache role or the first N_2 value otherwise. onResult and b
     * each cast it, so an instance must only be used through the method that matches its
     * constructor.
     */
    public final Object target;
    public final Object kind;

    public CategoryLoadCallback(int categoryId, N_2 target, N_2 kind) {
        this.categoryId = categoryId;
        this.target = target;
        this.kind = kind;
    }

    public CategoryLoadCallback(HomeActivity activity, int categoryId, MediaKind kind) {
        this.target = activity;
        this.categoryId = categoryId;
        this.kind = kind;
    }

    @Override
    public void onResult(LongBitSet result) {
        HomeActivity activity = (HomeActivity) target;
        int overviewToken = activity.overviewToken;
        int categoryId = this.categoryId;
        // overviewToken is incremented elsewhere, for example by the favorites button, so a reply
        // that started before a newer overview load no longer matches and is ignored.
        if (categoryId == overviewToken) {
            MediaKind currentKind = activity.mediaKind;
            MediaKind kind = (MediaKind) this.kind;
            // Categories are applied only in the plain browse state for the same kind. In continue
            // or home mode, or after a kind switch, the reply is dropped.
            if (kind == currentKind && !activity.continueMode && !activity.homeMode) {
                boolean hasCategories = result.bits > 0L;
                if (hasCategories) {
                    activity.updateCategories((List) result.next, false);
                    activity.loadLiveList();
                }

                if (!result.isFresh(activity.perfConfig.catalogTtlMs())) {
                    Credentials credentials = activity.credentials;
                    // hasCategories tells the network callback whether cached categories are
                    // already on screen.
                    KindLoadCallback listener = new KindLoadCallback(activity, categoryId, kind, hasCategories);
                    ApiClient client = activity.fetchPool;
                    client.getClass();
                    // LIVE maps to the live categories action and MOVIE to the VOD one. Every
                    // other kind, SERIES included, falls through to the series categories action.
                    String action = kind == MediaKind.LIVE ? "get_live_categories"
                            : kind == MediaKind.MOVIE ? "get_vod_categories" : "get_series_categories";
                    client.execute(new MediaLoader(client, credentials, action, 2), listener);
                }
            }
        }
    }

    @Override
    public void b(Object result) {
        M_2 listener = (M_2) result;
        listener.getClass();
        N_2 oldPosition = (N_2) target;
        N_2 newPosition = (N_2) this.kind;
        listener.c(categoryId, oldPosition, newPosition);
    }
}
