package app.catalog;

import java.util.List;

import xyz.lorbedor.vizziongood.model.MediaEntry;

/**
 * A series with its details merged in, and its episodes.
 */
public final class EntryResult {
    public final List entries;
    public final MediaEntry entry;

    public EntryResult(List entries, MediaEntry entry) {
        this.entries = entries;
        this.entry = entry;
    }
}
