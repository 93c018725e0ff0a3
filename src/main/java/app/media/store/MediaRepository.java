/*
 * Persists favorites, playback progress and performance settings in Android SharedPreferences.
 * Favorites and playback are each stored as one JSON object text under a single preference, keyed
 * by entry.key(). Every change loads the whole object, edits it and writes it back, and the
 * synchronized methods keep those read-modify-write cycles from interleaving on one instance.
 * Playback records drive both the resume position for a single entry and the recency-sorted resume
 * list, using the same rule for what counts as resumable.
 */
package app.media.store;

import android.content.Context;
import android.content.SharedPreferences;

import activity.ActivityBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.AppPerformanceConfig;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class MediaRepository {
    /**
     * The constructor decides which preferences file backs this instance, and every value below
     * lives in that file.
     */
    public final SharedPreferences prefs;

    public MediaRepository(ActivityBase activity) {
        this.prefs = activity.getApplicationContext()
                .getSharedPreferences("vizzion_good_library", Context.MODE_PRIVATE);
    }

    /**
     * This constructor reads a different preferences file, so data written through the other
     * constructor is not visible here.
     */
    public MediaRepository(HomeActivity activity) {
        this.prefs = activity.getApplicationContext()
                .getSharedPreferences("vizzion_good_remote_config", Context.MODE_PRIVATE);
    }

    /**
     * Returns true when the entry was added and false when it was removed; if the entry cannot be
     * turned into JSON, it returns false and saves nothing.
     */
    public synchronized boolean toggleFavorite(MediaEntry entry) {
        JSONObject favorites = loadJson("favorites");
        boolean exists = favorites.has(entry.key());
        boolean added = !exists;
        if (added) {
            try {
                favorites.put(entry.key(), entry.toJson());
            } catch (JSONException error) {
                return false;
            }
        } else {
            favorites.remove(entry.key());
        }
        saveJson("favorites", favorites);
        return added;
    }

    /**
     * Only entries that are already favorites get their stored copy replaced, so getFavorites
     * shows current details; a JSON failure keeps the old copy.
     */
    public synchronized void remember(MediaEntry fresh) {
        JSONObject favorites = loadJson("favorites");
        if (!favorites.has(fresh.key())) {
            return;
        }
        try {
            favorites.put(fresh.key(), fresh.toJson());
            saveJson("favorites", favorites);
        } catch (JSONException error) {
        }
    }

    public synchronized void savePlayback(MediaEntry entry, long positionMs, long durationMs, boolean completed) {
        // Live and series entries never get a playback record, so they never appear in the resume
        // list.
        if (entry.kind() == MediaKind.LIVE || entry.kind() == MediaKind.SERIES) {
            return;
        }
        JSONObject playback = loadJson("playback");
        long safePosition = Math.max(0, positionMs);
        // Negative inputs are stored as 0, but the finished test uses the raw values. For example,
        // a duration of 3,600,000 and a position of 3,550,000 satisfies 3,550,000 >= 3,540,000, so
        // the record is marked completed.
        long safeDuration = Math.max(0, durationMs);
        // Counts as finished once within the last minute of a known duration
        boolean finished = completed || (durationMs > 0 && positionMs >= durationMs - 60_000);
        try {
            JSONObject value = new JSONObject()
                    .put("media", entry.toJson())
                    .put("position_ms", safePosition)
                    .put("duration_ms", safeDuration)
                    .put("updated_at", System.currentTimeMillis())
                    .put("completed", finished);
            // Each entry keeps one record under its key, so a later save replaces the earlier one.
            playback.put(entry.key(), value);
            saveJson("playback", playback);
        } catch (JSONException ignored) {
        }
    }

    public synchronized long getResumePosition(MediaEntry entry) {
        JSONObject value = loadJson("playback").optJSONObject(entry.key());
        // Missing or completed records restart from the beginning.
        if (value == null || value.optBoolean("completed")) {
            return 0;
        }
        long position = value.optLong("position_ms");
        long duration = value.optLong("duration_ms");
        // Resumable when at least 10 s in and not within the last minute
        boolean canResume = position >= 10_000 && (duration <= 0 || position < duration - 60_000);
        // For example, 120,000 ms into a 3,600,000 ms title returns 120,000, while 5,000 ms
        // returns 0; with a stored duration of 0, any position from 10,000 resumes.
        return canResume ? position : 0;
    }

    public synchronized ArrayList<MediaEntry> getResumeList() {
        JSONObject playback = loadJson("playback");
        ArrayList<TimedEntry> values = new ArrayList<>();
        Iterator<String> keys = playback.keys();
        while (keys.hasNext()) {
            JSONObject value = playback.optJSONObject(keys.next());
            if (value == null || value.optBoolean("completed")) {
                continue;
            }
            long position = value.optLong("position_ms");
            long duration = value.optLong("duration_ms");
            // This is the same rule as in getResumePosition, so listed entries are those that
            // would resume mid-way, provided their media parses.
            boolean canResume = position >= 10_000 && (duration <= 0 || position < duration - 60_000);
            if (!canResume) {
                continue;
            }
            JSONObject mediaValue = value.optJSONObject("media");
            if (mediaValue == null) {
                continue;
            }
            try {
                // A record whose media fails to parse is skipped rather than failing the whole
                // list.
                values.add(new TimedEntry(MediaEntry.fromJson(mediaValue), value.optLong("updated_at")));
            } catch (Exception ignored) {
            }
        }
        // Mode 1 orders by updated_at, descending, so the most recently saved playback comes
        // first.
        Collections.sort(values, new SortComparator(1));
        ArrayList<MediaEntry> result = new ArrayList<>();
        for (TimedEntry item : values) {
            result.add(item.entry);
        }
        return result;
    }

    public synchronized ArrayList<MediaEntry> getFavorites() {
        JSONObject favorites = loadJson("favorites");
        ArrayList<MediaEntry> values = new ArrayList<>();
        Iterator<String> keys = favorites.keys();
        while (keys.hasNext()) {
            JSONObject value = favorites.optJSONObject(keys.next());
            if (value == null) {
                continue;
            }
            try {
                values.add(MediaEntry.fromJson(value));
            } catch (Exception ignored) {
            }
        }
        // Mode 0 orders by name, ignoring case.
        values.sort(new SortComparator(0));
        return values;
    }

    /**
     * Keys are returned without parsing, so this can include favorites that getFavorites drops for
     * bad JSON.
     */
    public synchronized HashSet<String> getFavoriteKeys() {
        JSONObject favorites = loadJson("favorites");
        HashSet<String> values = new HashSet<>();
        Iterator<String> keys = favorites.keys();
        while (keys.hasNext()) {
            values.add(keys.next());
        }
        return values;
    }

    /**
     * A missing preference reads as "{}" and unparsable text gives an empty object, so callers
     * never get null; the next save overwrites the bad text.
     */
    public JSONObject loadJson(String name) {
        try {
            return new JSONObject(prefs.getString(name, "{}"));
        } catch (JSONException error) {
            return new JSONObject();
        }
    }

    public void saveJson(String name, JSONObject value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate load already sees the new value.
        prefs.edit().putString(name, value.toString()).apply();
    }

    /**
     * When nothing was saved, the defaults are 48 items per page, a catalog TTL of 900,000 ms (15
     * minutes) and a config refresh of 21,600,000 ms (6 hours).
     */
    public AppPerformanceConfig getPerformanceConfig() {
        return new AppPerformanceConfig(
                prefs.getInt("page_size", 48),
                prefs.getLong("catalog_ttl_ms", 15L * 60_000L),
                prefs.getLong("config_refresh_ms", 6L * 60L * 60_000L)
        );
    }

    /**
     * Also stores updated_at, a save time that getPerformanceConfig never reads back.
     */
    public void savePerformanceConfig(AppPerformanceConfig config) {
        prefs.edit()
                .putInt("page_size", config.pageSize())
                .putLong("catalog_ttl_ms", config.catalogTtlMs())
                .putLong("config_refresh_ms", config.configRefreshMs())
                .putLong("updated_at", System.currentTimeMillis())
                .apply();
    }
}
