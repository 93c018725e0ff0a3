/*
 * Click handler for three DetailsActivity buttons chosen by action: 0 closes the activity, 1
 * toggles the shown entry in the favourites store, and any other value opens PlayerActivity on
 * that entry.
 */
package app.home.callbacks;

import android.view.View;
import android.widget.Toast;

import java.util.Collections;

import xyz.lorbedor.vizziongood.DetailsActivity;
import xyz.lorbedor.vizziongood.PlayerActivity;
import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class DetailsClickListener implements View.OnClickListener {
    public final int action;
    public final DetailsActivity activity;

    public DetailsClickListener(DetailsActivity detailsActivity, int i) {
        this.action = i;
        this.activity = detailsActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailsActivity detailsActivity = this.activity;
        switch (action) {
            case 0:
                detailsActivity.finish();
                return;
            case 1:
                // The boolean from toggleFavorite picks the toast text, added_to_favorites when
                // true and removed_from_favorites when false; the button is refreshed before the
                // toast.
                boolean thirdParty = detailsActivity.store.toggleFavorite(detailsActivity.entry);
                detailsActivity.updateFavoriteButton();
                Toast.makeText(detailsActivity, thirdParty ? R.string.added_to_favorites : R.string.removed_from_favorites, Toast.LENGTH_SHORT).show();
                return;
            default:
                MediaEntry entry = detailsActivity.entry;
                // The player gets a one-item queue holding only this entry, starting at index 0.
                detailsActivity.startActivity(PlayerActivity.createIntent(detailsActivity, entry, Collections.singletonList(entry), 0));
                return;
        }
    }
}
