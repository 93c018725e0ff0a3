package app.catalog;

import media.TrackGroup;

import app.media.store.LongBitSet;
import app.media.store.Provider;

import mediasource.MediaLoadData;
import mediasource.MediaSourceEventListener;
import mediasource.MediaPeriodId;

import com.google.common.collect.ImmutableList;

import api.PanelUrls;

import drm.EventDispatcher;

import selection.SelectionParameters;
import selection.TrackInfo;
import selection.TrackInfoFactory;

import util.ListenerEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.lorbedor.vizziongood.model.Category;
import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

/**
 * One task object serves several interfaces. What source, credentials and type hold depends on
 * which method is called, and each method casts them to the types it needs. The mode field picks
 * the branch in call().
 */
public final class MediaLoader implements StreamTask, Provider, ListenerEvent, TrackInfoFactory {
    public final int mode;

    public final Object source;

    public final Object credentials;

    public final Object type;


    public MediaLoader(Object source, Object credentials, Object type, int mode) {
        this.mode = mode;
        this.source = source;
        this.credentials = credentials;
        this.type = type;
    }

    @Override
    public void applyTo(Object obj) {
        MediaSourceEventListener prefs = (MediaSourceEventListener) obj;
        int windowIndex = ((EventDispatcher) this.source).windowIndex;
        MediaLoadData loadData = (MediaLoadData) this.type;
        prefs.onLoadData(windowIndex, (MediaPeriodId) this.credentials, loadData);
    }

    @Override
    public final ImmutableList buildEntries(int rendererIndex, TrackGroup group, int[] support) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            int trackSupport = support[trackIndex];
            SelectionParameters parameters = (SelectionParameters) this.source;
            builder.add(new TrackInfo(rendererIndex, group, trackIndex, parameters, trackSupport, (String) this.credentials, (String) this.type));
        }
        return builder.build();
    }

    @Override
    public final LongBitSet get() {
        TmdbHomeRepository repository;
        repository = (TmdbHomeRepository) this.source;
        repository.getClass();
        // The cache key joins the kind name with a SHA-256 hex of the credentials string, so each
        // distinct credentials value gets its own cache file.
        String str = "content_" + ((MediaKind) this.type).name() + "_" + TmdbHomeRepository.sha256Hex((String) this.credentials);
        JSONObject jSONObject = TmdbHomeRepository.readCachedJson(repository.cacheFile(str));
        // With no cached file the result is saved_at 0 and an empty list, never null.
        if (jSONObject == null) {
            return new LongBitSet(0L, Collections.EMPTY_LIST);
        }

        ArrayList arrayList = new ArrayList();
        JSONArray jSONArray = jSONObject.optJSONArray("items");
        for (int i = 0; jSONArray != null && i < jSONArray.length(); i++) {
            JSONObject jSONObject2 = jSONArray.optJSONObject(i);
            if (jSONObject2 != null) {
                // An item that fails to parse is dropped, and the remaining items still load.
                try {
                    arrayList.add(MediaEntry.fromJson(jSONObject2));
                } catch (Exception ignored) {
                }
            }
        }
        // A missing saved_at reads as 0, the same value used when there is no cache.
        return new LongBitSet(jSONObject.optLong("saved_at"), arrayList);
    }

    /**
     * Unlike the first constructor, this one stores the second argument in type and the String in
     * credentials.
     */
    public MediaLoader(Object obj, Object obj2, String str, int mode) {
        this.mode = mode;
        this.source = obj;
        this.type = obj2;
        this.credentials = str;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // Modes 0 and 1 have their own branches. Any other mode loads the category list.
        switch (this.mode) {
            case 0 -> {
                ApiClient apiClient = (ApiClient) this.source;
                apiClient.getClass();
                JSONObject jSONObject = new JSONObject(ApiClient.fetchText((String) this.credentials));
                // Fetches the text at the URL held in credentials and merges it into the
                // MediaEntry held in type.
                return ApiClient.mergeMediaInfo(jSONObject, (MediaEntry) this.type);
            }
            case 1 -> {
                ApiClient apiClient2 = (ApiClient) this.source;
                apiClient2.getClass();
                Credentials credentials = (Credentials) this.credentials;
                MediaEntry entry = (MediaEntry) this.type;
                String obj = entry.id();
                JSONObject jSONObject2 = new JSONObject(ApiClient.fetchText(PanelUrls.seriesInfoRequest(credentials, obj)));
                MediaEntry mediaEntry = ApiClient.mergeMediaInfo(jSONObject2, entry);
                ArrayList arrayList = new ArrayList();
                JSONObject jSONObject3 = jSONObject2.optJSONObject("episodes");
                if (jSONObject3 != null) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator<String> it = jSONObject3.keys();
                    while (it.hasNext()) {
                        arrayList2.add(it.next());
                    }
                    // org.json keeps no key order, so the season keys are sorted to give the
                    // episode list a stable order.
                    arrayList2.sort(new KeyComparator(0, apiClient2));

                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        JSONArray jSONArray = jSONObject3.optJSONArray(str);
                        // Season values that are not arrays, and episodes that are not objects,
                        // are skipped.
                        if (jSONArray == null) continue;
                        for (int i = 0; i < jSONArray.length(); ++i) {
                            JSONObject jSONObject4 = jSONArray.optJSONObject(i);
                            if (jSONObject4 == null) continue;
                            // A missing episode_num falls back to the 1-based position within the
                            // season, so the third entry becomes "3".
                            String string = jSONObject4.optString("episode_num", String.valueOf(i + 1));
                            String title = jSONObject4.optString("title", "Epis\u00f3dio " + string);
                            JSONObject info = jSONObject4.optJSONObject("info");
                            String id = jSONObject4.optString("id");
                            // For example, season key "2", episode "5" and title "Pilot" give "T2
                            // E5 · Pilot".
                            String label = "T" + str + " E" + string + " \u00b7 " + title;
                            String image = ApiClient.getStringWithFallback(jSONObject4, info, "movie_image", "cover", "stream_icon");
                            String ext = jSONObject4.optString("container_extension");
                            MediaKind type = MediaKind.EPISODE;
                            String description = ApiClient.getStringWithFallback(jSONObject4, info, "plot", "description");
                            String year = ApiClient.getStringWithFallback(jSONObject4, info, "releaseDate", "release_date", "year");
                            String rating = ApiClient.getStringWithFallback(jSONObject4, info, "rating_5based", "rating");
                            String genre = ApiClient.getStringWithFallback(jSONObject4, info, "genre");
                            long durationSeconds = ApiClient.getDurationSeconds(jSONObject4, info);
                            arrayList.add(new MediaEntry(id, label, image, ext, type, description, year, rating, genre, durationSeconds));
                        }
                    }
                }
                return new EntryResult(arrayList, mediaEntry);
            }
            default -> {

            ApiClient apiClient3 = (ApiClient) this.source;
            apiClient3.getClass();
            String action = (String) this.credentials;

            // The response must be a JSON array. Anything else throws JSONException out of call().
            JSONArray jSONArray = new JSONArray(ApiClient.fetchText(PanelUrls.apiRequest((Credentials) this.type, action, null)));
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); ++i) {
                JSONObject jSONObject = jSONArray.optJSONObject(i);
                if (jSONObject == null) continue;
                String string = jSONObject.optString("category_id");
                String string2 = jSONObject.optString("category_name", "Sem nome");
                arrayList.add(new Category(string, string2));
            }
            return arrayList;

            }

        }

    }
}
