/*
 * Downloads the HTML of one fixed football schedule page and turns it into at most MAX_GAMES
 * GameEntry objects using regular expressions. fetchHtml does the blocking HTTPS read and returns
 * the page as a string. parseGames takes that string and pulls each game's teams, logos, league
 * labels, title and time out of it. stripHtml cleans every extracted fragment. The constructor
 * only opens a private SharedPreferences file; the instance fields are not read by the static
 * methods shown here.
 */
package app.catalog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.GameEntry;

public final class FootballScheduleFetcher {
    /**
     * Hard cap on the list parseGames returns. Further matches on the page are not examined.
     */
    public static final int MAX_GAMES = 12;
    /**
     * 2 MiB ceiling on the response body. fetchHtml aborts the read once the running byte count
     * passes it.
     */
    public static final int RESPONSE_LIMIT_BYTES = 2 * 1024 * 1024;
    public static final String PREF_NAME = "vplay_football_schedule";
    public static final String URL = "https://www.futebolnatv.com.br/";

    /**
     * The flags 32 | 2 are Pattern.DOTALL and Pattern.CASE_INSENSITIVE, so "." also crosses line
     * breaks and tag names match in any case. The lazy (.*?) stops each capture at the first
     * closing tag.
     */
    public static final Pattern MATCH_LINK_PATTERN = Pattern.compile(
            "<a\\s+href=\"/aovivo/[^\"]+\"[^>]*>\\s*<article\\b[^>]*>(.*?)</article>", 32 | 2);
    public static final Pattern TIME_PATTERN = Pattern.compile(
            "<time\\b[^>]*>(.*?)</time>", 32 | 2);
    /**
     * Needs src to appear before alt inside the same img tag. Images with the attributes in the
     * other order are not captured.
     */
    public static final Pattern LOGO_PATTERN = Pattern.compile(
            "<img\\s+[^>]*src=\"([^\"]+)\"[^>]*alt=\"([^\"]*)\"[^>]*>", 32 | 2);
    public static final Pattern TITLE_PATTERN = Pattern.compile(
            "<span\\s+class=\"[^\"]*font-bold\\s+text-zinc-900[^\"]*\"[^>]*>(.*?)</span>", 32 | 2);
    public static final Pattern LEAGUE_PATTERN = Pattern.compile(
            "<span\\s+class=\"[^\"]*uppercase\\s+tracking-wide[^\"]*\"[^>]*>(.*?)</span>", 32 | 2);

    public final SharedPreferences prefs;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean cancelled;

    public FootballScheduleFetcher(HomeActivity activity) {
        prefs = activity.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Html.fromHtml decodes entities and drops tags. Non-breaking spaces are then turned into
     * ordinary spaces so that trim removes them too. A null input gives "", never null.
     */
    public static String stripHtml(String text) {
        if (text == null) return "";
        return Html.fromHtml(text).toString().replace('\u00A0', ' ').trim();
    }

    /**
     * Each anchor pointing to a /aovivo/ path that wraps an article becomes one candidate game. A
     * candidate is dropped when it has fewer than two logos, an empty team name or no league
     * label. Empty or null input returns an immutable empty list, while any other input returns a
     * mutable ArrayList.
     */
    public static List parseGames(String html) {
        if (html == null || html.isEmpty()) return Collections.emptyList();
        ArrayList games = new ArrayList();
        Matcher matchMatcher = MATCH_LINK_PATTERN.matcher(html);
        // find() runs before the size check, so after the twelfth game the matcher advances once
        // more and the loop then exits.
        while (matchMatcher.find() && games.size() < MAX_GAMES) {
            String articleHtml = matchMatcher.group(1);
            Matcher logoMatcher = LOGO_PATTERN.matcher(articleHtml);
            ArrayList logoSrcs = new ArrayList();
            ArrayList logoAlts = new ArrayList();
            while (logoMatcher.find()) {
                logoSrcs.add(stripHtml(logoMatcher.group(1)));
                logoAlts.add(stripHtml(logoMatcher.group(2)));
            }
            if (logoSrcs.size() < 2) continue;
            // The last two logos in the article are taken as home and away. With three images (say
            // a league badge plus two team logos), homeIndex is 1 and awayIndex is 2.
            int homeIndex = Math.max(0, logoSrcs.size() - 2);
            int awayIndex = logoSrcs.size() - 1;
            String homeName = (String) logoAlts.get(homeIndex);
            String awayName = (String) logoAlts.get(awayIndex);
            // Team names come from the images' alt text, so a logo without alt text makes the
            // whole game be skipped.
            if (homeName.isEmpty() || awayName.isEmpty()) continue;

            ArrayList channels = new ArrayList();
            Matcher leagueMatcher = LEAGUE_PATTERN.matcher(articleHtml);
            while (leagueMatcher.find()) {
                String leagueHtml = leagueMatcher.group(1);
                // Inner tags are replaced with spaces before decoding, so adjacent words in nested
                // elements do not run together. The contains check keeps each label only once, in
                // page order.
                String leagueName = stripHtml(leagueHtml != null ? leagueHtml.replaceAll("<[^>]+>", " ") : "");
                if (!leagueName.isEmpty() && !channels.contains(leagueName)) {
                    channels.add(leagueName);
                }
            }
            // Games with no league label are skipped entirely.
            if (channels.isEmpty()) continue;

            // Only the first title span and the first time element are used. When either is
            // missing, the GameEntry gets "" in its place.
            Matcher titleMatcher = TITLE_PATTERN.matcher(articleHtml);
            String titleText = "";
            if (titleMatcher.find()) {
                String titleHtml = titleMatcher.group(1);
                titleText = stripHtml(titleHtml != null ? titleHtml.replaceAll("<[^>]+>", " ") : "");
            }
            Matcher timeMatcher = TIME_PATTERN.matcher(articleHtml);
            String timeText = "";
            if (timeMatcher.find()) {
                String timeHtml = timeMatcher.group(1);
                timeText = stripHtml(timeHtml != null ? timeHtml.replaceAll("<[^>]+>", " ") : "");
            }
            games.add(new GameEntry(
                    titleText,
                    timeText,
                    homeName,
                    awayName,
                    (String) logoSrcs.get(homeIndex),
                    (String) logoSrcs.get(awayIndex),
                    channels));
        }
        return games;
    }

    /**
     * Blocking network call that must not run on the main thread. A failure comes back as
     * IOException or as an unchecked IllegalStateException, for either a non-2xx status or an
     * oversized body.
     */
    public static String fetchHtml() throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(URL).openConnection();
        try {
            // Connecting may take up to 5 s, and each read may wait up to 8 s.
            connection.setConnectTimeout(5_000);
            connection.setReadTimeout(8_000);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Accept", "text/html");
            connection.setRequestProperty("Accept-Language", "pt-BR,pt;q=0.9");
            connection.setRequestProperty("User-Agent", "VPlayTurbo/2.8");
            // getResponseCode sends the request. Any status outside 200–299, including redirects
            // that were not followed, throws before the body is read.
            int statusCode = connection.getResponseCode();
            if (statusCode < 200 || statusCode >= 300) {
                throw new IllegalStateException("Football schedule HTTP " + statusCode);
            }
            try (InputStream inputStream = connection.getInputStream();
                 ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[16_384];
                int totalBytes = 0;
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    totalBytes += bytesRead;
                    // The count is checked before writing, so at most RESPONSE_LIMIT_BYTES are
                    // ever buffered. For example, a 2 MiB + 1 byte body throws on the chunk that
                    // crosses the limit.
                    if (totalBytes > RESPONSE_LIMIT_BYTES) {
                        throw new IllegalStateException("Football schedule is too large");
                    }
                    output.write(buffer, 0, bytesRead);
                }
                // The body is always decoded as UTF-8, whatever charset the server declares.
                return output.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // Runs on every path, including the exceptions above, so the connection is released.
            connection.disconnect();
        }
    }
}
