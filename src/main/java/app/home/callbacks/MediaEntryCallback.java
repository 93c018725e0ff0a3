/*
 * Decides what to do with a fetched MediaEntry: complete details are cached on the activity, while
 * incomplete details or a failed fetch fall back to loading the details.
 */
package app.home.callbacks;

import app.catalog.EntryCallback;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class MediaEntryCallback implements EntryCallback {
  public final HomeActivity activity;
  public final MediaEntry entry;

  public MediaEntryCallback(HomeActivity activity, MediaEntry entry) {
    this.activity = activity;
    this.entry = entry;
  }

  @Override
  public void onResult(Object response) {
      MediaEntry detail = (MediaEntry)response;
      HomeActivity activity = this.activity;
      // Whitespace-only text counts as empty, so an entry needs an image or a backdrop, plus a
      // plot, to be cached.
      if ((detail.imageUrl().trim().isEmpty() && detail.backdropUrl().trim().isEmpty()) || detail.plot().trim().isEmpty()) {
          HomeActivity.loadEntryDetails(activity, detail);
      } else {
          HomeActivity.cacheEntryDetails(activity, detail);
      }
  }

  @Override
  public void onFailure() {
      HomeActivity.loadEntryDetails(this.activity, this.entry);
  }
}
