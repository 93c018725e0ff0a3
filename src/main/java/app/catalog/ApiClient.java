/*
 * Builds catalog requests to a remote panel and runs them on a background executor, and offers
 * static helpers that read JSON fields and fetch profile and configuration data over HTTPS.
 * loadStreams and loadStreamInfo choose an action or URL from the media kind and pass a task to
 * execute. execute wraps the task and its callback in a BackgroundTask on the executor, unless
 * closed has been set. mergeMediaInfo layers a detail response over an existing entry. It uses the
 * getFirstString helpers, which treat blank and literal "null" values as absent, and orElse, which
 * keeps the old value when a lookup comes back empty. Each static fetch method opens its own
 * connection, checks the status and body, and disconnects in a finally block.
 */
package app.catalog;

import android.os.Handler;
import android.os.Looper;

import api.PanelUrls;
import app.util.Strings;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.lorbedor.vizziongood.model.AppPerformanceConfig;
import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class ApiClient {
    /**
     * Volatile, so a write from any thread is seen by later execute calls. Once it is true, new
     * tasks are dropped and their callbacks are never invoked.
     */
    public volatile boolean closed;
    public final ExecutorService executor;
    public final Handler mainHandler;

    // Mode 2 runs tasks on four workers, every other mode on a single worker.
    public ApiClient(int mode) {
        // All three branches create a handler on the main looper. Only the executor differs, and
        // mode 1 builds the same single-worker executor as the default branch.
        switch (mode) {
            case 1:
                executor = Executors.newSingleThreadExecutor();
                mainHandler = new Handler(Looper.getMainLooper());
                return;
            case 2:
                executor = Executors.newFixedThreadPool(4);
                mainHandler = new Handler(Looper.getMainLooper());
                return;
            default:
                executor = Executors.newSingleThreadExecutor();
                mainHandler = new Handler(Looper.getMainLooper());
                return;
        }
    }

    public void loadStreams(Credentials credentials, MediaKind kind, String query, EntryCallback callback) {
        // LIVE maps to the live action and MOVIE to the VOD action. Every other kind, SERIES
        // included, maps to get_series.
        String action = kind == MediaKind.LIVE ? "get_live_streams"
                : kind == MediaKind.MOVIE ? "get_vod_streams" : "get_series";
        execute(new LoadStreamsTask(this, credentials, action, query, kind), callback);
    }

    public void loadStreamInfo(Credentials c, MediaEntry entry, EntryCallback cb) {
        // Entries that are neither movies nor series go straight back to the callback, on the
        // calling thread, without any request.
        if (entry.kind() != MediaKind.MOVIE && entry.kind() != MediaKind.SERIES) {
            cb.onResult(entry);
        } else {
            // For a movie, the generic API request gets an encoded vod_id parameter appended.
            // Series use their own info request built from the entry id.
            String url = entry.kind() == MediaKind.MOVIE
                    ? PanelUrls.apiRequest(c, "get_vod_info", null) + "&vod_id=" + PanelUrls.encode(entry.id())
                    : PanelUrls.seriesInfoRequest(c, entry.id());
            execute(new MediaLoader(this, url, entry, 0), cb);
        }
    }

    // Fills the entry's missing fields from a VOD or series info response.
    public static MediaEntry mergeMediaInfo(final JSONObject json, final MediaEntry entry) {
        // The "info" object supplies the image, plot, date, rating, genre, duration, TMDB id and
        // backdrop. The name and extension come from "movie_data" for a movie and from "info"
        // otherwise.
        final JSONObject optJSONObject = json.optJSONObject("info");
        JSONObject jsonObject;
        if (entry.kind() == MediaKind.MOVIE) {
            jsonObject = json.optJSONObject("movie_data");
        }
        else {
            jsonObject = optJSONObject;
        }
        JSONObject json2 = optJSONObject;
        // A missing object is replaced by an empty one, so every lookup on it returns "" and the
        // entry's existing value is kept.
        if (optJSONObject == null) {
            json2 = new JSONObject();
        }
        JSONObject json3 = jsonObject;
        if (jsonObject == null) {
            json3 = new JSONObject();
        }
        final String s = orElse(getFirstString(json3, new String[]{"name"}), entry.name());
        // Keys are tried in order. For example, movie_image "" and cover "null" are both skipped,
        // so stream_icon "a.png" is used.
        final String s2 = orElse(getFirstString(json2, "movie_image", "cover", "stream_icon"), entry.imageUrl());
        final String s3 = orElse(getFirstString(json3, new String[]{"container_extension"}), entry.extension());
        // A null fallback means only info's duration_secs counts. A result of zero keeps the
        // entry's own duration.
        final long durationSeconds = getDurationSeconds(json2, null);
        // The id, kind and rank always come from the old entry. Only the looked-up fields can
        // change.
        return new MediaEntry(entry.id(), s, s2, s3, entry.kind(), orElse(getFirstString(json2, "plot", "description"), entry.plot()), orElse(getFirstString(json2, "releaseDate", "release_date", "releasedate", "year"), entry.year()), orElse(getFirstString(json2, "rating_5based", "rating"), entry.rating()), orElse(getFirstString(json2, "genre"), entry.genre()), (durationSeconds > 0L) ? durationSeconds : entry.durationSeconds(), orElse(getFirstString(json2, "tmdb_id", "tmdb"), entry.tmdbId()), orElse(getFirstStringOrArray(json2, "backdrop_path", "backdrop"), entry.backdropUrl()), entry.rank());
    }


    /**
     * The second object is consulted only when it is non-null and the first value is zero or
     * negative. The result is clamped at zero: a first value of -5 with no fallback gives 0, and 0
     * with a fallback of 3600 gives 3600.
     */
    public static long getDurationSeconds(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final long optLong = jsonObject.optLong("duration_secs", 0L);
        return Math.max(0L, optLong <= 0L && jsonObject2 != null ? jsonObject2.optLong("duration_secs", 0L) : optLong);
    }


    // Like getFirstString, but takes the first element when a key holds an array.
    public static String getFirstStringOrArray(final JSONObject jsonObject, final String... array) {
        for (final String key : array) {
            final Object o = jsonObject.opt(key);
            // For an array, only element 0 is checked. If that element is blank, the next key is
            // tried rather than later elements.
            if (o instanceof JSONArray) {
                final String trim = ((JSONArray)o).optString(0, "").trim();
                if (!trim.isEmpty() && !"null".equalsIgnoreCase(trim)) {
                    return trim;
                }
            }
            else {
                final String trim2 = jsonObject.optString(key, "").trim();
                if (!trim2.isEmpty() && !"null".equalsIgnoreCase(trim2)) {
                    return trim2;
                }
            }
        }
        return "";
    }


    /**
     * optString returns the text form of non-string values, so a number 4.5 yields "4.5" and JSON
     * null yields "null". That is why "null" in any case counts as absent. Returns "" when no key
     * matches.
     */
    public static String getFirstString(final JSONObject jsonObject, final String... array) {
        final int length = array.length;
        for (int n = 0; n < length; ++n) {
            final String trim = jsonObject.optString(array[n], "").trim();
            if (!trim.isEmpty() && !"null".equalsIgnoreCase(trim)) {
                return trim;
            }
        }
        return "";
    }


    public static String getStringWithFallback(final JSONObject jsonObject, final JSONObject fallback, final String... array) {
        final String value = getFirstString(jsonObject, array);
        // The fallback object is read only when the primary yields "" and the fallback is not
        // null.
        return value.isEmpty() && fallback != null ? getFirstString(fallback, array) : value;
    }


    /**
     * The first argument must not be null. The second is returned unchanged, even when it is null.
     */
    public static String orElse(final String s, final String s2) {
        if (s.isEmpty()) {
            return s2;
        }
        return s;
    }


    // Reads a profile response body of at most 128 KiB and closes the stream.
    public static String readProfileBody(final InputStream stream) throws IOException {
        // A null stream, as getErrorStream can give when there is no error body, reads as "".
        if (stream == null) {
            return "";
        }
        try (InputStream input = stream; ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            final byte[] buffer = new byte[8192];
            int total = 0;
            int read;
            while ((read = input.read(buffer)) != -1) {
                total += read;
                // The limit is checked before writing. A body of exactly 131072 bytes passes, and
                // 131073 throws.
                if (total > 131072) {
                    throw new IllegalStateException("Profile response is too large");
                }
                output.write(buffer, 0, read);
            }
            // Decoding happens once, after all bytes are collected, so multi-byte UTF-8 characters
            // split across buffer reads decode correctly.
            return output.toString(StandardCharsets.UTF_8.name());
        }
    }


    /**
     * Posts the credentials as JSON and builds a profile state from the reply. Throws on a non-2xx
     * status, on "ok" not being true, or on a missing "profile" object.
     */
    public static VpnProfileState fetchProfile(final Credentials credentials) throws IOException, JSONException {
        final HttpsURLConnection connection = (HttpsURLConnection) new URL("https://panel.example/api/vplay_profile.php")
                .openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("X-VPlay-App-Key", "YOUR_APP_KEY");
            connection.setRequestProperty("User-Agent", "VPlayTurbo/2.7");
            final byte[] bytes = new JSONObject().put("username", credentials.username())
                    .put("password", credentials.password()).toString().getBytes(StandardCharsets.UTF_8);
            // The body length is known in advance, so it is streamed with a fixed Content-Length
            // instead of being buffered by the connection.
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(bytes);
            }
            final int responseCode = connection.getResponseCode();
            // The body is read before the status check. An oversized error body therefore raises
            // the size error rather than the HTTP one.
            final String body = readProfileBody(responseCode >= 200 && responseCode < 300 ? connection.getInputStream()
                    : connection.getErrorStream());
            if (responseCode < 200 || responseCode >= 300) {
                throw new IllegalStateException("Profile HTTP " + responseCode);
            }
            final JSONObject response = new JSONObject(body);
            if (!response.optBoolean("ok")) {
                throw new IllegalStateException("Invalid profile response");
            }
            final JSONObject profile = response.getJSONObject("profile");
            JSONObject vpn = response.optJSONObject("vpn");
            final JSONObject connectionInfo = response.optJSONObject("connection");
            if (vpn == null) {
                vpn = new JSONObject();
            }
            // Counts are clamped: active connections are at least 0 and the maximum is at least 1,
            // so max_connections 0 becomes 1. A missing "vpn" object gives an unavailable source
            // with empty strings, and a missing "connection" object gives false.
            return new VpnProfileState(profile.optString("username", credentials.username()), profile.optString("status", ""),
                    profile.optLong("expires_at", 0L), Math.max(0, profile.optInt("active_connections", 0)),
                    Math.max(1, profile.optInt("max_connections", 1)),
                    new MediaSourceWrapper(vpn.optBoolean("available"), vpn.optString("server", ""),
                            vpn.optString("username", ""), vpn.optString("password", "")),
                    connectionInfo != null && connectionInfo.optBoolean("via_vpn"));
        } finally {
            connection.disconnect();
        }
    }


    public static String fetchText(final String s) throws IOException {
        final URL url = new URL(s);
        // Non-HTTPS URLs are rejected before any connection is opened.
        if (!"https".equalsIgnoreCase(url.getProtocol())) {
            throw new IOException("Only HTTPS connections are allowed.");
        }
        final HttpsURLConnection httpsURLConnection = (HttpsURLConnection)url.openConnection();
        httpsURLConnection.setConnectTimeout(15000);
        httpsURLConnection.setReadTimeout(15000);
        httpsURLConnection.setRequestProperty("Accept", "application/json");
        httpsURLConnection.setRequestProperty("User-Agent", "VPlayTurbo/2.7");
        httpsURLConnection.setInstanceFollowRedirects(true);
        try {
            final int responseCode = httpsURLConnection.getResponseCode();
            InputStream inputStream;
            if (responseCode >= 200 && responseCode < 300) {
                inputStream = httpsURLConnection.getInputStream();
            }
            else {
                inputStream = httpsURLConnection.getErrorStream();
            }
            String body;
            if (inputStream == null) {
                body = "";
            }
            else {
                // readLine strips line terminators, so lines are joined with no separator. This is
                // harmless for JSON but changes multi-line text.
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                    final StringBuilder s3 = new StringBuilder();
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        s3.append(line);
                    }
                    body = s3.toString();
                }
            }
            // The body is drained first. A non-2xx status still throws, and that body is
            // discarded.
            if (responseCode < 200 || responseCode >= 300) {
                throw new IOException(Strings.concat("Panel returned HTTP ", responseCode));
            }
            return body;
        } finally {
            httpsURLConnection.disconnect();
        }
    }


    public static AppPerformanceConfig fetchPerformanceConfig() throws IOException, JSONException {
        final HttpsURLConnection connection = (HttpsURLConnection) new URL("https://panel.example/api/app_config.php?app_id=YOUR_APP_ID&key=YOUR_APP_KEY")
                .openConnection();
        try {
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(6000);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("User-Agent", "VPlayTurbo/2.7");
            connection.setInstanceFollowRedirects(true);
            final int responseCode = connection.getResponseCode();
            // Unlike fetchText, the status is checked before the body is read.
            if (responseCode < 200 || responseCode >= 300) {
                throw new IllegalStateException("Configuration unavailable");
            }
            final StringBuilder builder = new StringBuilder();
            try (InputStream inputStream = connection.getInputStream();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    // The limit counts characters of the joined text, not bytes. It is checked
                    // after each append, so the line that crosses 65536 characters triggers it.
                    if (builder.length() > 65536) {
                        throw new IllegalStateException("Configuration response is too large");
                    }
                }
            }
            final JSONObject object = new JSONObject(builder.toString());
            if (!object.optBoolean("ok")) {
                throw new IllegalStateException("Invalid configuration");
            }
            // The whole response object is handed to fromJson, "ok" included.
            return AppPerformanceConfig.fromJson(object);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Work submitted after closed is set is discarded without reporting anything to the callback.
     */
    public void execute(final StreamTask t, final EntryCallback entryCallback) {
        if (this.closed) {
            return;
        }
        this.executor.execute(new BackgroundTask(this, t, entryCallback, 7));
    }
}
