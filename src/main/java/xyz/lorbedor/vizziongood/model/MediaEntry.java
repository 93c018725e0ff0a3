/*
 * Carries one catalog item between JSON, cache files and the UI. fromJson and toJson use the same
 * keys, so an entry written by toJson reads back with every field intact. The short constructor
 * fills the same defaults that fromJson uses for missing keys. Identity rests on key() alone:
 * equals and hashCode look at nothing but kind and id.
 */
package xyz.lorbedor.vizziongood.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A live channel, movie, series or episode. Immutable; a null string is stored as "".
 */
public final class MediaEntry {
    private final String id;
    private final String name;
    private final String imageUrl;
    private final String extension;
    private final MediaKind kind;
    private final String plot;
    private final String year;
    private final String rating;
    private final String genre;
    /**
     * Seconds; 0 when the JSON has no "duration" or the short constructor is used.
     */
    private final long durationSeconds;
    private final String tmdbId;
    private final String backdropUrl;
    private final int rank;

    public MediaEntry(String id, String name, String imageUrl, String extension, MediaKind kind, String plot,
            String year, String rating, String genre, long durationSeconds, String tmdbId, String backdropUrl,
            int rank) {
        // Turning null into "" here means every string getter and toJson hand back non-null
        // strings, so callers can trim or test isEmpty without null checks.
        this.id = orEmpty(id);
        this.name = orEmpty(name);
        this.imageUrl = orEmpty(imageUrl);
        this.extension = orEmpty(extension);
        // The kind is stored as given, not normalised; key(), toJson and equals all call name() on
        // it.
        this.kind = kind;
        this.plot = orEmpty(plot);
        this.year = orEmpty(year);
        this.rating = orEmpty(rating);
        this.genre = orEmpty(genre);
        this.durationSeconds = durationSeconds;
        this.tmdbId = orEmpty(tmdbId);
        this.backdropUrl = orEmpty(backdropUrl);
        this.rank = rank;
    }

    public MediaEntry(String id, String name, String imageUrl, String extension, MediaKind kind, String plot,
            String year, String rating, String genre, long durationSeconds) {
        // The defaults "", "" and 0 match what fromJson uses when "tmdb_id", "backdrop" and "rank"
        // are absent.
        this(id, name, imageUrl, extension, kind, plot, year, rating, genre, durationSeconds, "", "", 0);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Throws when "id" or "kind" is missing or the kind is unknown; every other field is optional.
     */
    public static MediaEntry fromJson(JSONObject json) throws JSONException {
        // valueOf is case-sensitive, so "kind" must spell a constant exactly, such as "MOVIE";
        // "movie" is rejected.
        return new MediaEntry(json.getString("id"), json.optString("name", ""), json.optString("image", ""),
                json.optString("extension", ""), MediaKind.valueOf(json.getString("kind")),
                json.optString("plot", ""), json.optString("year", ""), json.optString("rating", ""),
                json.optString("genre", ""), json.optLong("duration", 0L), json.optString("tmdb_id", ""),
                json.optString("backdrop", ""), json.optInt("rank", 0));
    }

    public JSONObject toJson() throws JSONException {
        // The keys mirror fromJson, and the kind goes out as its constant name, which valueOf
        // reads back after a round trip.
        return new JSONObject()
                .put("id", id)
                .put("name", name)
                .put("image", imageUrl)
                .put("extension", extension)
                .put("kind", kind.name())
                .put("plot", plot)
                .put("year", year)
                .put("rating", rating)
                .put("genre", genre)
                .put("duration", durationSeconds)
                .put("tmdb_id", tmdbId)
                .put("backdrop", backdropUrl)
                .put("rank", rank);
    }

    /**
     * Identity for favorites, playback and the player's media id, e.g. "MOVIE:42"; the kind keeps
     * the panel's separate id spaces apart.
     */
    public String key() {
        return kind.name() + ":" + id;
    }

    /**
     * The trimmed name, or the id when the name is blank.
     */
    public String displayName() {
        // Example: the name "  Dune " gives "Dune"; the name "   " with id "42" gives "42".
        String trimmed = name.trim();
        return trimmed.isEmpty() ? id : trimmed;
    }

    public String id() {
        return id;
    }

    public String name() {
        return name;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public String extension() {
        return extension;
    }

    public MediaKind kind() {
        return kind;
    }

    public String plot() {
        return plot;
    }

    public String year() {
        return year;
    }

    public String rating() {
        return rating;
    }

    public String genre() {
        return genre;
    }

    public long durationSeconds() {
        return durationSeconds;
    }

    public String tmdbId() {
        return tmdbId;
    }

    public String backdropUrl() {
        return backdropUrl;
    }

    public int rank() {
        return rank;
    }

    @Override
    public boolean equals(Object other) {
        // Only kind and id are compared, so two "MOVIE:42" entries with different names or ranks
        // are equal, and a set keeps just one of them.
        return other instanceof MediaEntry && key().equals(((MediaEntry) other).key());
    }

    @Override
    public int hashCode() {
        // Hashing the same key keeps hashCode consistent with equals for hash sets and maps.
        return key().hashCode();
    }
}
