/*
 * Runnable with two modes, chosen by constructor argument order. Mode 0 loads a MediaEntry's TMDB
 * metadata, first from a 30-day cache kept in the repository's SharedPreferences and otherwise
 * through matchTmdbMetadata. It then posts a mode 1 task carrying the result to the repository's
 * mainHandler. Mode 1 hands the entry to HomeActivity.cacheEntryDetails unless the repository is
 * loading. On lookup failure, mode 0 posts a SwitchRunnable instead.
 */
package app.catalog;

import app.home.callbacks.MediaEntryCallback;
import app.home.callbacks.SwitchRunnable;

import android.content.SharedPreferences;
import android.os.Handler;

import org.json.JSONObject;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class MediaLoadTask implements Runnable {
    public final int mode;
    public final TmdbHomeRepository repository;
    public final MediaEntryCallback callback;
    public final MediaEntry entry;

    /**
     * Entry first, then callback, selects mode 0, the lookup step.
     */
    public MediaLoadTask(TmdbHomeRepository tmdbHomeRepository, MediaEntry mediaEntry, MediaEntryCallback mediaEntryCallback) {
        mode = 0;
        repository = tmdbHomeRepository;
        entry = mediaEntry;
        callback = mediaEntryCallback;
    }

    /**
     * Callback first, then entry, selects mode 1, the delivery step. Mode 0 creates this form to
     * post its result.
     */
    public MediaLoadTask(TmdbHomeRepository tmdbHomeRepository, MediaEntryCallback mediaEntryCallback, MediaEntry mediaEntry) {
        this.mode = 1;
        this.repository = tmdbHomeRepository;
        this.callback = mediaEntryCallback;
        this.entry = mediaEntry;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TmdbHomeRepository tmdbHomeRepository = this.repository;
                MediaEntry original = this.entry;
                String entryCacheKey = TmdbHomeRepository.entryCacheKey(original);
                SharedPreferences sharedPreferences = (SharedPreferences) tmdbHomeRepository.store;
                // A missing key gives "". A stored JSON without saved_at reads as 0 through
                // optLong, so it counts as expired and is removed.
                String cachedJson = sharedPreferences.getString(entryCacheKey, "");
                MediaEntry cached = null;
                if (cachedJson != null && !cachedJson.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(cachedJson);
                        // Cached entries expire after 30 days.
                        if (System.currentTimeMillis() - jsonObject.optLong("saved_at") > 2592000000L) {
                            sharedPreferences.edit().remove(TmdbHomeRepository.entryCacheKey(original)).apply();
                        } else {
                            cached = MediaEntry.fromJson(jsonObject.getJSONObject("media"));
                        }
                    } catch (Exception e) {
                        // Unparseable or incomplete cache JSON is deleted so the next run goes
                        // straight to a fresh lookup.
                        sharedPreferences.edit().remove(TmdbHomeRepository.entryCacheKey(original)).apply();
                    }
                }
                MediaEntryCallback mediaEntryCallback = this.callback;
                Handler handler = tmdbHomeRepository.mainHandler;
                if (cached != null) {
                    // A cache hit skips the network lookup entirely and delivers through the main
                    // handler.
                    handler.post(new MediaLoadTask(tmdbHomeRepository, mediaEntryCallback, cached));
                    return;
                }
                try {
                    MediaEntry matchTmdbMetadata = TmdbHomeRepository.matchTmdbMetadata(original);
                    try {
                        // The key is computed from the matched entry, not the original. If
                        // matching changes the fields the key depends on, the next lookup for the
                        // original may miss this record.
                        String entryCacheKey2 = TmdbHomeRepository.entryCacheKey(matchTmdbMetadata);
                        // Stored as {"saved_at": millis, "media": entry}, the shape the read path
                        // above expects. A failure to serialise is swallowed so delivery still
                        // happens.
                        sharedPreferences.edit().putString(entryCacheKey2, new JSONObject().put("saved_at", System.currentTimeMillis()).put("media", matchTmdbMetadata.toJson()).toString()).apply();
                    } catch (Exception e2) {
                    }

                    handler.post(new MediaLoadTask(tmdbHomeRepository, mediaEntryCallback, matchTmdbMetadata));
                    return;
                } catch (Exception e) {
                    // Any exception from the lookup ends in a SwitchRunnable with code 3 posted to
                    // the main handler, and no entry is delivered.
                    handler.post(new SwitchRunnable(tmdbHomeRepository, 3, mediaEntryCallback));
                    return;
                }
            }
            default: {
                // When the repository's loading flag is set, the entry is dropped and the
                // callback's activity is not touched.
                if (!this.repository.loading) {
                    HomeActivity.cacheEntryDetails(this.callback.activity, this.entry);
                }
                return;
            }
        }
    }
}
