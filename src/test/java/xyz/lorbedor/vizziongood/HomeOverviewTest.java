/*
 * Robolectric tests of the home overview. They cover the rows built from the library and catalog,
 * the hero that follows focus, and the football schedule carousel with its cache and parser. They
 * also cover the live marker on games and filling a movie card with TMDB details. login() stores a
 * login and fresh config, and each test builds its own activity with open(), so one test can open
 * several activities over the same stored state. serversBack clears stub.down and stub.gone after
 * every test.
 */
package xyz.lorbedor.vizziongood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.catalog.FootballScheduleFetcher;
import app.ui.MediaRowAdapter;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import xyz.lorbedor.vizziongood.model.GameEntry;
import xyz.lorbedor.vizziongood.model.MediaEntry;

@RunWith(RobolectricTestRunner.class)
public class HomeOverviewTest {
    @Before
    public void login() {
        Screens.saveLogin();
        Screens.freshConfig();
    }

    @After
    public void serversBack() {
        System.clearProperty("stub.down");
        System.clearProperty("stub.gone");
    }

    /**
     * Static so that other tests can build a visible HomeActivity the same way.
     */
    static HomeActivity open() {
        return Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void rowsShowLibraryAndSnapshotAndFocusRendersTheHero() {
        Screens.library().toggleFavorite(DetailsActivityTest.RESCUE);
        Screens.library().savePlayback(DetailsActivityTest.MYSTERIES_EPISODE, 60_000, 1_500_000, false);
        HomeActivity home = open();
        // The series row is ready when it holds two cards, and the other rows are checked only
        // after that.
        Screens.waitUntil(() -> home.binding.seriesRow.getChildCount() == 2);
        assertEquals(List.of("T1 E1 · Piloto"), HomeActivityTest.names((MediaRowAdapter) home.binding.continueRow.getAdapter()));
        assertEquals(List.of("O Grande Resgate"), HomeActivityTest.names((MediaRowAdapter) home.binding.favoritesRow.getAdapter()));
        assertEquals(20, home.binding.moviesRow.getChildCount());
        assertEquals("Mistérios da Cidade", HomeActivityTest.names((MediaRowAdapter) home.binding.seriesRow.getAdapter()).get(0));
        // Focusing a series card redraws the hero with that entry; the unfavourite button stays
        // hidden because the entry is not a favourite.
        home.binding.seriesRow.getChildAt(0).requestFocus();
        assertEquals("Mistérios da Cidade", text(home.binding.heroTitleText));
        assertEquals(View.GONE, home.binding.heroUnfavoriteButton.getVisibility());
        home.binding.seriesRow.getChildAt(0).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Focusing the favourite card shows the unfavourite button. Pressing it removes the
        // favourite, hides the now empty row and hides the button again.
        home.binding.favoritesRow.getChildAt(0).requestFocus();
        assertEquals(View.VISIBLE, home.binding.heroUnfavoriteButton.getVisibility());
        home.binding.heroUnfavoriteButton.performClick();
        Screens.waitUntil(() -> home.binding.favoritesRow.getVisibility() == View.GONE);
        assertEquals(View.GONE, home.binding.heroUnfavoriteButton.getVisibility());
        assertTrue(Screens.library().getFavorites().isEmpty());
    }

    @Test
    public void scheduleFillsTheCarouselAndAChannelChipPlaysIt() {
        HomeActivity home = open();
        RecyclerView games = home.binding.scheduleList;
        // The carousel counts as filled when it shows MAX_GAMES cards; only then are the progress
        // and empty views checked as gone.
        Screens.waitUntil(() -> games.getChildCount() == FootballScheduleFetcher.MAX_GAMES);
        assertEquals(View.GONE, home.binding.scheduleProgress.getVisibility());
        assertEquals(View.GONE, home.binding.scheduleEmptyText.getVisibility());
        View first = games.getChildAt(0);
        assertEquals("Atlético Serra x Porto Azul", text(first.findViewById(2131361984)));
        ViewGroup chips = first.findViewById(2131361981);
        // A chip's text is a play symbol, two spaces, then the channel name.
        assertEquals("▶  Esporte Total", text(chips.getChildAt(0)));
        chips.getChildAt(0).performClick();
        // The player starts after a delay; peek leaves the intent in place so the next line can
        // take it.
        Screens.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("media").contains("Esporte Total"));
    }

    @Test
    public void scheduleIsCachedTwentyMinutesAndNoPageShowsTheEmptyView() {
        HomeActivity home = open();
        Screens.waitUntil(() -> home.binding.scheduleList.getChildCount() > 0);
        // stub.gone names the schedule site. The second activity still fills the carousel, so it
        // must be reading the schedule saved by the first one.
        System.setProperty("stub.gone", "www.futebolnatv.com.br");
        HomeActivity again = open();
        Screens.waitUntil(() -> again.binding.scheduleList.getChildCount() == FootballScheduleFetcher.MAX_GAMES);
        // Clearing the fetcher's prefs drops the saved schedule. The third activity then has
        // neither page nor cache, so it must show the empty view and end with scheduleLoading
        // false.
        again.scheduleFetcher.prefs.edit().clear().commit();
        HomeActivity empty = open();
        Screens.waitUntil(() -> empty.binding.scheduleEmptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.binding.scheduleList.getVisibility());
        assertFalse(empty.scheduleLoading);
    }

    @Test
    public void scheduleParserSkipsNonGamesAndStopsAtTwelve() throws Exception {
        String html = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/schedule.html")), "UTF-8");
        // parseGames returns a raw List, so its elements are cast to GameEntry.
        List games = FootballScheduleFetcher.parseGames(html);
        // The page yields exactly 12 games, and no match containing "Treino" or "Time X" may be
        // among them.
        assertEquals(12, games.size());
        GameEntry second = (GameEntry) games.get(1);
        assertEquals("14:30", second.time());
        assertEquals(List.of("Arena Futebol HD", "Esporte Total"), second.channels());
        for (Object game : games) {
            assertFalse(((GameEntry) game).match().contains("Treino") || ((GameEntry) game).match().contains("Time X"));
        }
        // An empty page gives an empty list rather than an exception.
        assertTrue(FootballScheduleFetcher.parseGames("").isEmpty());
    }

    @Test
    public void gameIsLiveForOneHundredThirtyMinutesFromItsStart() {
        HomeActivity home = open();
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Times are built as HH:mm, the format seen in parsed games such as "14:30".
        String started = String.format("%02d:%02d", now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE));
        // Adding 5 minutes wraps around midnight, so 23:58 becomes 00:03.
        now.add(java.util.Calendar.MINUTE, 5);
        String later = String.format("%02d:%02d", now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE));
        home.scheduleAdapter.games.clear();
        // The channel lists are wrapped in ArrayList so each GameEntry holds a mutable list.
        home.scheduleAdapter.games.add(new GameEntry("Copa", started, "A", "B", "", "", new java.util.ArrayList<>(List.of("Esporte Total"))));
        home.scheduleAdapter.games.add(new GameEntry("Copa", later, "C", "D", "", "", new java.util.ArrayList<>(List.of("Esporte Total"))));
        home.scheduleAdapter.c();
        TextView live = home.binding.scheduleList.getChildAt(0).findViewById(2131361985);
        TextView soon = home.binding.scheduleList.getChildAt(1).findViewById(2131361985);
        // The game that started this minute shows the live label in the live colour, while the one
        // five minutes ahead still shows its start time.
        assertEquals(home.getString(R.string.live_now), live.getText().toString());
        assertEquals(home.getColor(R.color.text_live), live.getCurrentTextColor());
        assertEquals(later, soon.getText().toString());
    }

    @Test
    public void vodCardWithoutDetailsIsEnrichedFromTmdb() {
        HomeActivity home = open();
        home.binding.moviesTabButton.performClick();
        Screens.waitUntil(() -> home.gridAdapter.a() == 3);
        home.binding.gridList.getChildAt(1).requestFocus();
        // Focusing the second movie card starts a lookup for its details; the wait rereads
        // differ.f until that entry's plot begins "Um agente".
        Screens.waitUntil(() -> ((MediaEntry) home.gridAdapter.differ.f.get(1)).plot().startsWith("Um agente"));
        MediaEntry enriched = (MediaEntry) home.gridAdapter.differ.f.get(1);
        // The updated entry carries a w342 poster URL and TMDB id 550. The detail panel shows the
        // plot, and the config preferences hold the result under "tmdb_" plus the key MOVIE:202.
        assertEquals("https://image.tmdb.org/t/p/w342/missao-final.png", enriched.imageUrl());
        assertEquals("550", enriched.tmdbId());
        assertTrue(text(home.binding.detailPlotText).startsWith("Um agente"));
        assertTrue(((android.content.SharedPreferences) home.configRepository.store).contains("tmdb_MOVIE:202"));
    }
}
