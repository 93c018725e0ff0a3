/*
 * Robolectric tests that drive HomeActivity through its tabs, category menu, search box, library,
 * key handling, logout, error recovery, caching and paging. Before each test, start() saves a
 * login and a fresh config, then builds a visible activity. After each test, panelBack clears the
 * stub.down property that some tests set. Tests act on views in home.binding, then block in
 * Screens.waitUntil until background loads settle. They read results back through the names and
 * categories helpers. openMovies and openComedies chain the common navigation, so later assertions
 * begin from a known grid.
 */
package xyz.lorbedor.vizziongood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.MediaRowAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import xyz.lorbedor.vizziongood.model.Category;
import xyz.lorbedor.vizziongood.model.MediaEntry;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    HomeActivity home;

    @Before
    public void start() {
        // The login and config are stored before the activity is built, because setup() runs the
        // activity's creation against whatever is stored at that moment.
        Screens.saveLogin();
        Screens.freshConfig();
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    @After
    public void panelBack() {
        // Runs after every test, so a test that sets stub.down and then fails midway still leaves
        // later tests with the property cleared.
        System.clearProperty("stub.down");
    }

    /**
     * Reads the adapter's differ.f list and casts each element to MediaEntry to take its name. It
     * is static because HomeOverviewTest calls it too.
     */
    static List<String> names(MediaRowAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Object entry : adapter.differ.f) {
            names.add(((MediaEntry) entry).name());
        }
        return names;
    }

    List<String> categories() {
        // Keeps the order of the menu adapter's categories, so assertions check the order as well
        // as the contents.
        List<String> names = new ArrayList<>();
        for (Object category : home.categoryAdapter.categories) {
            names.add(((Category) category).name());
        }
        return names;
    }

    void openMovies() {
        home.binding.moviesTabButton.performClick();
        // The wait ends when the grid adapter's a() reads 3, the three movies of the first
        // category asserted in switchingTabLoadsCategoriesAndFirstCategory.
        Screens.waitUntil(() -> home.gridAdapter.a() == 3);
    }

    @Test
    public void startShowsHomeAndLoadsItsRows() {
        assertEquals(View.VISIBLE, home.binding.overviewLayout.getVisibility());
        assertEquals(List.of("Início", "Conta"), categories());
        // The rows load in the background, so the row contents and the hero title are checked only
        // after the movies row becomes visible.
        Screens.waitUntil(() -> home.binding.moviesRow.getVisibility() == View.VISIBLE);
        assertEquals("O Grande Resgate", names((MediaRowAdapter) home.binding.moviesRow.getAdapter()).get(0));
        // The hero shows the same title as the first movie in the row.
        assertEquals("O Grande Resgate", ((TextView) home.binding.heroTitleText).getText().toString());
        assertTrue(home.binding.homeTabButton.isSelected());
        // The live row can become visible later than the movies row, so it gets its own wait.
        Screens.waitUntil(() -> home.binding.liveRow.getVisibility() == View.VISIBLE);
        assertEquals("Canal Notícias 24h", names((MediaRowAdapter) home.binding.liveRow.getAdapter()).get(0));
    }

    @Test
    public void switchingTabLoadsCategoriesAndFirstCategory() {
        openMovies();
        assertEquals(List.of("Ação", "Comédia"), categories());
        // Opening the tab alone selects the first category, Ação, whose id is "10"; no menu click
        // happens in openMovies.
        assertEquals("10", home.categoryId);
        assertEquals(List.of("O Grande Resgate", "Missão Final", "Filme Sem Sinal"), names(home.gridAdapter));
        assertTrue(home.binding.moviesTabButton.isSelected());
    }

    void openComedies() {
        openMovies();
        RecyclerView menu = home.binding.categoryList;
        // Child 1 is the second menu row, Comédia, whose id "11" is asserted in
        // categoryClickShowsItAndCollapsesTheMenu.
        menu.getChildAt(1).performClick();
        // a() reads 48 after this click; pagingStopsAtTheListEnd shows that later scrolling takes
        // it to 60.
        Screens.waitUntil(() -> home.gridAdapter.a() == 48);
    }

    @Test
    public void staleCategoryCacheIsRefreshed() throws Exception {
        java.io.File cache = home.repository.cacheFile("categories_MOVIE");
        // A saved_at of 1 ms after the epoch is older than any TTL (cacheIsFreshOnlyWithinItsTtl
        // shows even 0 is stale), so the tab must fetch fresh categories instead of showing
        // "Velha".
        home.repository.writeJsonAtomic(cache, new org.json.JSONObject().put("saved_at", 1L)
                .put("items", new org.json.JSONArray().put(new org.json.JSONObject().put("id", "99").put("name", "Velha"))));
        home.binding.moviesTabButton.performClick();
        Screens.waitUntil(() -> home.gridAdapter.a() == 3);
        assertEquals(List.of("Ação", "Comédia"), categories());
        // The refetch rewrites the cache file, so reading it back gives a saved_at newer than the
        // planted 1.
        assertTrue(app.catalog.TmdbHomeRepository.readCachedJson(cache).getLong("saved_at") > 1L);
    }

    @Test
    public void categoryClickShowsItAndCollapsesTheMenu() {
        openComedies();
        assertEquals("11", home.categoryId);
        assertEquals("Comédia 01", names(home.gridAdapter).get(0));
        assertEquals(View.GONE, home.binding.menuHeaderLayout.getVisibility());
        // The collapsed menu is 64dp converted with the screen density: at density 1.0 that is 64
        // px, and at 1.5 it is round(96.0) = 96 px.
        assertEquals(Math.round(64 * home.getResources().getDisplayMetrics().density), home.binding.menuLayout.getLayoutParams().width);
        assertTrue(home.categoryAdapter.compact);
    }

    @Test
    public void typingSearchesAfterTheDebounceAndImeMovesToTheGrid() {
        // Setting the text only schedules a search after a debounce, so the test waits instead of
        // asserting at once.
        home.binding.searchInput.setText("jornal");
        Screens.waitUntil(() -> home.gridAdapter.a() == 1);
        assertEquals(List.of("Jornal Brasil"), names(home.gridAdapter));
        assertEquals(View.VISIBLE, home.binding.gridList.getVisibility());
        // The IME search action should move focus to the first grid card; focus moves later, hence
        // the wait.
        home.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil(() -> home.binding.gridList.getChildAt(0).hasFocus());
    }

    @Test
    public void tabSearchFindsOnlyThatTabsKind() {
        openMovies();
        // Both lists are loaded first, so a search typed on the movies tab could in principle
        // match entries of either kind.
        Screens.waitUntil(() -> !home.movieEntries.isEmpty() && !home.seriesEntries.isEmpty());
        home.binding.searchInput.setText("mis"); // "Missão Final" (movie) and "Mistérios da Cidade" (series)
        Screens.waitUntil(() -> home.gridAdapter.a() == 1);
        assertEquals(List.of("Missão Final"), names(home.gridAdapter));
    }

    @Test
    public void searchMatchesGenreAndYearAndLibraryFilters() {
        Screens.library().toggleFavorite(DetailsActivityTest.RESCUE);
        // The second favourite is a 2020 movie with genre Comédia; the rescue movie is added
        // beside it so the search has something to exclude.
        Screens.library().toggleFavorite(new MediaEntry("402", "Comédia 02", "", "mp4", xyz.lorbedor.vizziongood.model.MediaKind.MOVIE, "", "2020", "", "Comédia", 0));
        home.binding.libraryTabButton.performClick();
        Screens.waitUntil(() -> home.gridAdapter.a() == 2);
        // The query has no accent, yet it is expected to match the genre Comédia and the year 2020
        // of one favourite only, narrowing the grid from 2 entries to 1.
        home.binding.searchInput.setText("comedia 2020");
        Screens.waitUntil(() -> home.gridAdapter.a() == 1);
        assertEquals(List.of("Comédia 02"), names(home.gridAdapter));
    }

    @Test
    public void cardOpensDetailsAndHeroPlaysMovie() throws Exception {
        // The hero play button needs heroEntry set, so the test waits for it as well as for the
        // movies row.
        Screens.waitUntil(() -> home.heroEntry != null && home.binding.moviesRow.getVisibility() == View.VISIBLE);
        home.binding.heroPlayButton.performClick();
        // getNextStartedActivity removes the intent it returns, so the details intent opened later
        // is read by a separate call.
        android.content.Intent player = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        openMovies();
        home.binding.gridList.getChildAt(0).performClick();
        android.content.Intent details = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the entry as JSON under "media"; parsed back, it gives the
        // key MOVIE:201 for the first movie card.
        assertEquals("MOVIE:201", MediaEntry.fromJson(new org.json.JSONObject(details.getStringExtra("media"))).key());
    }

    @Test
    public void libraryListsFavouritesAndContinueAndLongClickRemoves() {
        Screens.library().toggleFavorite(DetailsActivityTest.RESCUE);
        // A position of 60,000 ms out of 1,500,000 ms puts the episode into the continue-watching
        // category.
        Screens.library().savePlayback(DetailsActivityTest.MYSTERIES_EPISODE, 60_000, 1_500_000, false);
        home.binding.libraryTabButton.performClick();
        // Favourites is the first library category and shows on opening, so a() reaches 1 for the
        // single favourite.
        Screens.waitUntil(() -> home.gridAdapter.a() == 1);
        assertEquals(List.of("Favoritos", "Continuar assistindo"), categories());
        assertEquals(List.of("O Grande Resgate"), names(home.gridAdapter));
        home.binding.categoryList.getChildAt(1).performClick();
        // Clicking the second category swaps the grid to the continue entry; clicking the first
        // swaps it back before the long click.
        Screens.waitUntil(() -> names(home.gridAdapter).equals(List.of("T1 E1 · Piloto")));
        home.binding.categoryList.getChildAt(0).performClick();
        Screens.waitUntil(() -> names(home.gridAdapter).equals(List.of("O Grande Resgate")));
        // A long click on a favourite card removes it, which empties both the grid and the
        // library's favourites.
        home.binding.gridList.getChildAt(0).performLongClick();
        Screens.waitUntil(() -> home.gridAdapter.a() == 0);
        assertTrue(Screens.library().getFavorites().isEmpty());
    }

    /** Focuses the view, as D-pad navigation would, and sends it a key press. */
    static boolean key(View view, int keyCode) {
        view.requestFocus();
        // The boolean is true only when some view consumed the key. Tests use it to tell keys the
        // screen handles from keys left to normal focus movement.
        return view.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void gridKeysStayInsideAndUpShowsTheDetailPanel() {
        openComedies();
        RecyclerView grid = home.binding.gridList;
        grid.getChildAt(2).requestFocus();
        // Focusing a grid card hides the hero; keys are pressed only after heroHidden turns true.
        Screens.waitUntil(() -> home.heroHidden);
        // Left on child 0, right on child 4 and down on child 45 of the 48 comedies are consumed.
        // Right on child 3 is not, so it falls through to ordinary focus search.
        assertTrue(key(grid.getChildAt(0), android.view.KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(key(grid.getChildAt(4), android.view.KeyEvent.KEYCODE_DPAD_RIGHT));
        assertFalse(key(grid.getChildAt(3), android.view.KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(key(grid.getChildAt(45), android.view.KeyEvent.KEYCODE_DPAD_DOWN));
        // Up on top-row child 2, Comédia 03, is consumed and opens the detail panel for that card,
        // with focus on its open button.
        assertTrue(key(grid.getChildAt(2), android.view.KeyEvent.KEYCODE_DPAD_UP));
        Screens.waitUntil(() -> home.binding.detailOpenButton.hasFocus());
        assertEquals(View.VISIBLE, home.binding.detailScroll.getVisibility());
        assertEquals("Comédia 03", ((TextView) home.binding.detailTitleText).getText().toString());
        home.binding.homeTabButton.performClick();
        // Switching tab hides the detail panel at once, with no wait.
        assertEquals(View.GONE, home.binding.detailScroll.getVisibility());
    }

    @Test
    public void homeRowKeysMoveBetweenRows() {
        RecyclerView movies = home.binding.moviesRow;
        RecyclerView series = home.binding.seriesRow;
        Screens.waitUntil(() -> movies.getChildCount() > 0 && series.getChildCount() > 0);
        // Down from the second movie card lands on the second series card, keeping the same
        // position; Up returns the same way.
        assertTrue(key(movies.getChildAt(1), android.view.KeyEvent.KEYCODE_DPAD_DOWN));
        Screens.waitUntil(() -> series.getChildAt(1).hasFocus());
        assertTrue(key(series.getChildAt(1), android.view.KeyEvent.KEYCODE_DPAD_UP));
        Screens.waitUntil(() -> movies.getChildAt(1).hasFocus());
        // Up from the movies row reaches the hero play button. Left on the first card is consumed,
        // so focus does not leave the row.
        assertTrue(key(movies.getChildAt(0), android.view.KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(home.binding.heroPlayButton.hasFocus());
        assertTrue(key(movies.getChildAt(0), android.view.KeyEvent.KEYCODE_DPAD_LEFT));
    }

    @Test
    public void logoutClearsCachesAndLoginAndShowsLogin() {
        openMovies();
        java.io.File catalog = (java.io.File) home.repository.store;
        // The catalog store file must exist before logout so that its later removal can be
        // observed.
        assertTrue(catalog.exists());
        home.binding.logoutButton.performClick();
        // Logout finishes the activity, starts LoginActivity, and clears the saved credentials and
        // the user's home cache key before returning.
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, new app.home.callbacks.CredentialStore(home, 1).getSavedCredentials());
        assertFalse(((android.content.SharedPreferences) home.configRepository.store).contains(
                app.catalog.TmdbHomeRepository.homeCacheKey(Screens.USER)));
        // The catalog file goes away later than the rest, hence the wait.
        Screens.waitUntil(() -> !catalog.exists());
    }

    @Test
    public void panelErrorShowsErrorStateAndReloadRecovers() {
        // With stub.down naming the panel host, the series load fails, so the error text, a toast
        // and the reload button appear.
        System.setProperty("stub.down", "panel.example");
        home.binding.seriesTabButton.performClick();
        Screens.waitUntil(() -> home.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(2131755064), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.binding.reloadButton.getVisibility());
        // Moving to the home tab hides the error straight away; returning to series while the
        // property is still set fails again.
        home.binding.homeTabButton.performClick();
        assertEquals(View.GONE, home.binding.errorText.getVisibility());
        home.binding.seriesTabButton.performClick();
        Screens.waitUntil(() -> home.binding.reloadButton.getVisibility() == View.VISIBLE);
        // Clearing the property before pressing reload lets the retry succeed with the two series.
        System.clearProperty("stub.down");
        home.binding.reloadButton.performClick();
        Screens.waitUntil(() -> home.gridAdapter.a() == 2);
        assertEquals(View.GONE, home.binding.errorText.getVisibility());
    }

    @Test
    public void staleResultsAreDropped() {
        openMovies();
        List<MediaEntry> other = List.of(DetailsActivityTest.MYSTERIES);
        long now = System.currentTimeMillis();
        // A token one below requestToken marks an earlier request, so this cached result must not
        // replace the grid.
        new app.home.callbacks.CatalogCacheCallback(home, home.requestToken - 1, home.mediaKind, home.categoryId, 0L)
                .onResult(new app.media.store.LongBitSet(now, other));
        // Likewise, overviewToken - 1 marks a stale category load whose "Velha" list must be
        // ignored.
        new app.home.callbacks.CategoryLoadCallback(home, home.overviewToken - 1, home.mediaKind)
                .onResult(new app.media.store.LongBitSet(now, List.of(new Category("99", "Velha"))));
        // This failure carries the current token but category "other", which does not match
        // categoryId, so it must not show the error.
        new app.home.callbacks.CatalogLoadCallback2(home, home.requestToken, home.mediaKind, "other", 0L, false).onFailure();
        // Settling runs all pending work, so any stale result that had been applied would be
        // visible by now.
        Screens.settle();
        assertEquals(3, home.gridAdapter.a());
        assertEquals(List.of("Ação", "Comédia"), categories());
        assertEquals(View.GONE, home.binding.errorText.getVisibility());
    }

    @Test
    public void cacheIsFreshOnlyWithinItsTtl() {
        // isFresh is strict at the edge. With a one-hour TTL, an entry saved 59m55s ago is fresh,
        // one saved exactly 60 minutes ago is stale, and saved_at 0 is stale.
        long ttl = home.perfConfig.catalogTtlMs();
        assertFalse(new app.media.store.LongBitSet(0L, List.of()).isFresh(ttl));
        assertTrue(new app.media.store.LongBitSet(System.currentTimeMillis() - ttl + 5_000, List.of()).isFresh(ttl));
        assertFalse(new app.media.store.LongBitSet(System.currentTimeMillis() - ttl, List.of()).isFresh(ttl));
    }

    @Test
    public void pagingStopsAtTheListEnd() {
        openComedies();
        // c0 at position 30 leaves a() at the first 48 entries.
        home.binding.gridList.c0(30);
        Screens.settle();
        assertEquals(48, home.gridAdapter.a());
        // c0 at 47, the last loaded position, grows a() to 60.
        home.binding.gridList.c0(47);
        Screens.waitUntil(() -> home.gridAdapter.a() == 60);
        // c0 at 59, the new end, adds nothing, so visibleCount stays at 60.
        home.binding.gridList.c0(59);
        Screens.settle();
        assertEquals(60, home.visibleCount);
    }
}
