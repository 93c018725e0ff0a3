/*
 * Builds a slug for one media entry by joining its display name, genre and year with spaces and
 * passing that text to HomeActivity.slugify; the argument given to apply is ignored.
 */
package app.home.callbacks;

import java.util.function.Function;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class TitleFormatter implements Function {
    public final MediaEntry entry;
    public final HomeActivity activity;

    public TitleFormatter(HomeActivity activity, MediaEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public Object apply(Object value) {
        HomeActivity activity = this.activity;
        MediaEntry entry = this.entry;
        activity.getClass();
        // For display name "Dune", genre "Drama" and year 2021, the text passed to slugify is
        // "Dune Drama 2021".
        return HomeActivity.slugify(entry.displayName() + " " + entry.genre() + " " + entry.year());
    }
}
