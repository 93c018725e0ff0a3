/*
 * Holds up to three untyped values plus a mode, and reuses them across several callback
 * interfaces. applyTo forwards load data for a period to a media source listener. buildEntries
 * turns a track group into one TrackInfo per track. get reads cached content entries for a media
 * kind and query. call fetches and parses panel API data as selected by mode. The two constructors
 * assign the second and third arguments to different fields, so the caller must choose the one
 * that matches how those fields are later cast.
 */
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

public final class MediaLoader implements StreamTask, Provider, ListenerEvent, TrackInfoFactory {
    public final int mode;

    public final Object source;

    public final Object credentials;

    public final Object type;


    /**
     * Stores the arguments in declared order. Overload resolution picks the other constructor
     * whenever the third argument is statically a String.
     */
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
        // Builds one TrackInfo per track, pairing each track index with the same index in support.
        // The support array must have at least group.length entries or the indexing fails.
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
        // The cache key combines the kind name with sha256Hex of the credentials string, so each
        // query string maps to its own file. Entries that MediaEntry.fromJson rejects with an
        // exception are dropped instead of failing the whole list.
        repository = (TmdbHomeRepository) this.source;
        repository.getClass();
        String cacheKey = "content_" + ((MediaKind) this.type).name() + "_" + TmdbHomeRepository.sha256Hex((String) this.credentials);
        JSONObject cached = TmdbHomeRepository.readCachedJson(repository.cacheFile(cacheKey));
        if (cached == null) {
            return new LongBitSet(0L, Collections.EMPTY_LIST);
        }

        ArrayList entries = new ArrayList();
        JSONArray items = cached.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                try {
                    entries.add(MediaEntry.fromJson(item));
                } catch (Exception ignored) {
                }
            }
        }
        return new LongBitSet(cached.optLong("saved_at"), entries);
    }

    public MediaLoader(Object obj, Object obj2, String str, int mode) {
        this.mode = mode;
        this.source = obj;
        this.type = obj2;
        // Here the second argument goes to type and the String goes to credentials. This is the
        // layout the default mode of call expects: an action string in credentials and Credentials
        // in type.
        this.credentials = str;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // Mode 0 fetches the URL held in credentials and merges the JSON into the stored entry.
        // Mode 1 fetches series info and flattens its episodes. Any other mode fetches a category
        // list.
        switch (this.mode) {
            case 0 -> {
                ApiClient client = (ApiClient) this.source;
                client.getClass();
                JSONObject response = new JSONObject(ApiClient.fetchText((String) this.credentials));
                return ApiClient.mergeMediaInfo(response, (MediaEntry) this.type);
            }
            case 1 -> {
                ApiClient client = (ApiClient) this.source;
                client.getClass();
                Credentials credentials = (Credentials) this.credentials;
                MediaEntry entry = (MediaEntry) this.type;
                String seriesId = entry.id();
                JSONObject response = new JSONObject(ApiClient.fetchText(PanelUrls.seriesInfoRequest(credentials, seriesId)));
                MediaEntry series = ApiClient.mergeMediaInfo(response, entry);
                ArrayList episodes = new ArrayList();
                // Season keys are collected and sorted with KeyComparator before traversal,
                // because org.json does not define key order. Seasons whose value is not an array
                // are skipped.
                JSONObject seasons = response.optJSONObject("episodes");
                if (seasons != null) {
                    ArrayList seasonKeys = new ArrayList();
                    Iterator<String> keys = seasons.keys();
                    while (keys.hasNext()) {
                        seasonKeys.add(keys.next());
                    }
                    seasonKeys.sort(new KeyComparator(0, client));

                    Iterator seasonIterator = seasonKeys.iterator();
                    while (seasonIterator.hasNext()) {
                        String season = (String) seasonIterator.next();
                        JSONArray seasonEpisodes = seasons.optJSONArray(season);
                        if (seasonEpisodes == null) continue;
                        for (int i = 0; i < seasonEpisodes.length(); ++i) {
                            JSONObject episode = seasonEpisodes.optJSONObject(i);
                            if (episode == null) continue;
                            // A missing episode number defaults to the episode's 1-based position
                            // in its season, and the default title is built from that number. For
                            // example, the third episode of season 1 without episode_num gets 3
                            // and the label T1 E3 · followed by its title.
                            String episodeNumber = episode.optString("episode_num", String.valueOf(i + 1));
                            String title = episode.optString("title", "Epis\u00f3dio " + episodeNumber);
                            JSONObject info = episode.optJSONObject("info");
                            String id = episode.optString("id");
                            String label = "T" + season + " E" + episodeNumber + " \u00b7 " + title;
                            // Optional fields are looked up through getStringWithFallback with the
                            // episode, its info object (which may be null) and a list of candidate
                            // keys.
                            String image = ApiClient.getStringWithFallback(episode, info, "movie_image", "cover", "stream_icon");
                            String ext = episode.optString("container_extension");
                            String description = ApiClient.getStringWithFallback(episode, info, "plot", "description");
                            String year = ApiClient.getStringWithFallback(episode, info, "releaseDate", "release_date", "year");
                            String rating = ApiClient.getStringWithFallback(episode, info, "rating_5based", "rating");
                            String genre = ApiClient.getStringWithFallback(episode, info, "genre");
                            long durationSeconds = ApiClient.getDurationSeconds(episode, info);
                            episodes.add(new MediaEntry(id, label, image, ext, MediaKind.EPISODE, description, year, rating, genre, durationSeconds));
                        }
                    }
                }
                return new EntryResult(episodes, series);
            }
            default -> {

            ApiClient client = (ApiClient) this.source;
            client.getClass();
            String action = (String) this.credentials;

            // The category response must be a JSON array at the top level, otherwise the
            // constructor throws JSONException. Items that are not objects are skipped, and a
            // missing name falls back to a fixed placeholder.
            JSONArray items = new JSONArray(ApiClient.fetchText(PanelUrls.apiRequest((Credentials) this.type, action, null)));
            ArrayList categories = new ArrayList();
            for (int i = 0; i < items.length(); ++i) {
                JSONObject item = items.optJSONObject(i);
                if (item == null) continue;
                String id = item.optString("category_id");
                String name = item.optString("category_name", "Sem nome");
                categories.add(new Category(id, name));
            }
            return categories;

            }

        }

    }
}
