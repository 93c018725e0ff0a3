/*
 * Handles the category list loaded for one media kind. It applies the list only while the activity
 * still shows that kind for the same overview token. It then reloads the live list on a first
 * load, or when a refresh changed the selected category.
 */
package app.home.callbacks;

import android.widget.Toast;

import app.catalog.BackgroundTask;
import app.catalog.EntryCallback;
import app.catalog.TmdbHomeRepository;

import java.util.ArrayList;
import java.util.List;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class KindLoadCallback implements EntryCallback {
    public final HomeActivity activity;
    public final MediaKind kind;
    public final int generation;
    public final boolean refresh;

    @Override
    public final void onResult(Object result) {
        List categories = (List) result;
        // Results for an old token or another kind, or arriving while continue or home mode is
        // active, are dropped.
        if (this.generation != this.activity.overviewToken || this.kind != this.activity.mediaKind || this.activity.continueMode || this.activity.homeMode) {
            return;
        }
        TmdbHomeRepository repository = this.activity.repository;
        repository.executor.execute(new BackgroundTask(repository, this.kind, new ArrayList<>(categories), 11));
        // The previous id is read before updateCategories, which may change the selection.
        String previousCategoryId = this.activity.categoryId;
        this.activity.updateCategories(categories, this.refresh);
        // A refresh that keeps the same category id needs no reload; a first load always reloads.
        if (this.refresh && previousCategoryId.equals(this.activity.categoryId)) {
            return;
        }
        this.activity.loadLiveList();
    }

    public KindLoadCallback(HomeActivity homeActivity, int generation, MediaKind kind, boolean refresh) {
        this.activity = homeActivity;
        this.generation = generation;
        this.kind = kind;
        this.refresh = refresh;
    }

    @Override
    public final void onFailure() {
        // Refresh failures stay silent, as do stale ones; only a current first load shows a toast
        // and the error state.
        if (this.generation != this.activity.overviewToken || this.kind != this.activity.mediaKind || this.activity.continueMode || this.activity.homeMode || this.refresh) {
            return;
        }
        Toast.makeText(this.activity, R.string.content_load_error, Toast.LENGTH_SHORT).show();
        HomeActivity.showErrorState(this.activity);
    }
}
