/*
 * Pairs a MediaEntry with its saved updated_at time so resume lists can sort newest first.
 */
package app.media.store;

import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class TimedEntry {
    public final MediaEntry entry;
    public final long updatedAt;

    public TimedEntry(MediaEntry entry, long updatedAt) {
        this.entry = entry;
        this.updatedAt = updatedAt;
    }
}
