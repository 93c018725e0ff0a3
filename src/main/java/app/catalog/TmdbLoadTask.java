package app.catalog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

/**
 * Writes a loaded stream list to the content cache that MediaLoader.get() reads back.
 */
public final class TmdbLoadTask implements Runnable {
    public final TmdbHomeRepository repository;
    public final MediaKind kind;
    public final String query;
    public final ArrayList<MediaEntry> entries;

    public TmdbLoadTask(TmdbHomeRepository repository, MediaKind kind, String query, ArrayList<MediaEntry> entries) {
        this.repository = repository;
        this.kind = kind;
        this.query = query;
        this.entries = entries;
    }

    @Override
    public void run() {
        try {
            JSONArray items = new JSONArray();
            for (MediaEntry entry : entries) {
                items.put(entry.toJson());
            }
            repository.writeJsonAtomic(
                    repository.cacheFile("content_" + kind.name() + "_" + TmdbHomeRepository.sha256Hex(query)),
                    new JSONObject().put("saved_at", System.currentTimeMillis()).put("items", items));
        } catch (Exception ignored) {
            // A failed write only costs a network load next time.
        }
    }
}
