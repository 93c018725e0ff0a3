package api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

/**
 * Builds the Xtream panel URLs: player_api requests and stream paths.
 */
public final class PanelUrls {
    public static final String BASE = "https://panel.example";

    /**
     * The player_api URL; a null action asks for the account info, and extra ("key=value") is
     * appended when given.
     */
    public static String apiRequest(Credentials credentials, String action, String extra) {
        String url = BASE + "/player_api.php?username=" + encode(credentials.username())
                + "&password=" + encode(credentials.password());
        if (action != null) {
            url += "&action=" + action;
        }
        if (extra != null && !extra.isEmpty()) {
            url += "&" + extra;
        }
        return url;
    }

    public static String seriesInfoRequest(Credentials credentials, String seriesId) {
        return apiRequest(credentials, "get_series_info", null) + "&series_id=" + encode(seriesId);
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The playable URL of a live channel, movie or episode; null for a series or a blank id.
     */
    public static String streamUrl(Credentials credentials, MediaEntry entry) {
        MediaKind kind = entry.kind();
        String folder = kind == MediaKind.LIVE ? "live" : kind == MediaKind.MOVIE ? "movie"
                : kind == MediaKind.EPISODE ? "series" : null;
        if (folder == null || entry.id().trim().isEmpty()) {
            return null;
        }
        String extension = kind == MediaKind.LIVE ? "ts" : entry.extension().isEmpty() ? "mp4" : entry.extension();
        // URLEncoder writes a space as "+", which a path does not decode.
        return BASE + "/" + folder + "/" + encode(credentials.username()).replace("+", "%20") + "/"
                + encode(credentials.password()).replace("+", "%20") + "/" + entry.id() + "." + extension;
    }
}
