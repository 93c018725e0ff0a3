package app.catalog;

import api.PanelUrls;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

/**
 * Loads one stream list of the panel (live, VOD or series), all of it when query is empty,
 * else the category whose id is query.
 */
public final class LoadStreamsTask implements StreamTask {
    public final Credentials credentials;
    public final String action;
    public final String query;
    public final MediaKind kind;

    public LoadStreamsTask(ApiClient client, Credentials credentials, String action, String query, MediaKind kind) {
        this.credentials = credentials;
        this.action = action;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() throws IOException, JSONException {
        String extra = query.isEmpty() ? null : "category_id=" + PanelUrls.encode(query);
        JSONArray items = new JSONArray(ApiClient.fetchText(PanelUrls.apiRequest(credentials, action, extra)));
        ArrayList<MediaEntry> entries = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) continue;
            String id = ApiClient.getFirstString(item, kind == MediaKind.SERIES ? "series_id" : "stream_id");
            // An item without an id could not be played or opened.
            if (id.isEmpty()) continue;
            entries.add(new MediaEntry(id, ApiClient.getFirstString(item, "name"),
                    ApiClient.getFirstString(item, "stream_icon", "cover"),
                    ApiClient.getFirstString(item, "container_extension"), kind,
                    ApiClient.getFirstString(item, "plot", "description"),
                    ApiClient.getFirstString(item, "releaseDate", "release_date", "releasedate", "year"),
                    ApiClient.getFirstString(item, "rating_5based", "rating"),
                    ApiClient.getFirstString(item, "genre"), ApiClient.getDurationSeconds(item, null),
                    ApiClient.getFirstString(item, "tmdb_id", "tmdb"),
                    ApiClient.getFirstStringOrArray(item, "backdrop_path", "backdrop"), entries.size()));
        }
        return entries;
    }
}
