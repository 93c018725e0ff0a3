/*
 * Takes the result of a catalog load for one kind and query and drops it if the activity has moved
 * to another request. Otherwise it caches a copy in the background and passes the entries to the
 * activity.
 */
package app.home.callbacks;

import app.catalog.EntryCallback;
import app.catalog.TmdbHomeRepository;
import app.catalog.TmdbLoadTask;

import java.util.ArrayList;
import java.util.List;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class CatalogLoadCallback2 implements EntryCallback {
    public final long startedAt;
    public final boolean retry;
    public final HomeActivity activity;
    public final String query;
    public final MediaKind kind;
    public final int generation;

    @Override
    public final void onResult(Object result) {
        List entries = (List) result;
        // Stale results are ignored, so a slow response for an earlier generation, kind or query
        // cannot overwrite the current list.
        if (!this.activity.isCurrentRequest(this.generation, this.kind, this.query)) return;
        TmdbHomeRepository repository = this.activity.repository;
        // The background task gets its own copy, so it does not share the list the activity
        // receives.
        repository.executor.execute(new TmdbLoadTask(repository, this.kind, this.query, new ArrayList<>(entries)));
        HomeActivity.logPerformance("catalog_network", this.kind + " items=" + entries.size(), this.startedAt);
        this.activity.onEntriesLoaded(entries);
    }

    public CatalogLoadCallback2(HomeActivity homeActivity, int generation, MediaKind mediaKind, String query, long startedAt, boolean retry) {
        this.activity = homeActivity;
        this.generation = generation;
        this.kind = mediaKind;
        this.query = query;
        this.startedAt = startedAt;
        this.retry = retry;
    }

    @Override
    public final void onFailure() {
        // Failures of a retry, like stale ones, stay silent; only a current first attempt shows
        // the error state.
        if (!this.activity.isCurrentRequest(this.generation, this.kind, this.query) || this.retry) return;
        HomeActivity.showErrorState(this.activity);
    }
}
