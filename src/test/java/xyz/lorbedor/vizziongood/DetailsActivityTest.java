/*
 * Robolectric tests for the details screen. Each test opens DetailsActivity with a media entry
 * passed as JSON and checks what the views show for movies and series, then follows clicks into
 * the player, the season buttons and the favourite toggle. Loads finish off the main thread, so
 * checks wait with Screens.waitUntil first. A login is saved before each test, and the stub.down
 * and stub.broken properties, which some tests set to make requests fail or return broken data,
 * are cleared afterwards.
 */
package xyz.lorbedor.vizziongood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.media.store.MediaRepository;
import app.ui.ImageLoader;
import java.util.concurrent.ThreadPoolExecutor;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * Shared fixtures: a movie, an episode and a series. Their ids select the stub data the
     * assertions expect, such as the 201 cover.
     */
    static final MediaEntry RESCUE = new MediaEntry("201", "O Grande Resgate", "", "mp4", MediaKind.MOVIE, "", "", "", "", 0);
    static final MediaEntry MYSTERIES_EPISODE = new MediaEntry("3011", "T1 E1 · Piloto", "", "mp4", MediaKind.EPISODE, "", "", "", "", 1500);
    static final MediaEntry MYSTERIES = new MediaEntry("301", "Mistérios da Cidade", "", "", MediaKind.SERIES, "", "", "", "", 0);

    @Before
    public void login() {
        Screens.saveLogin();
    }

    @After
    public void panelBack() {
        System.clearProperty("stub.down");
        System.clearProperty("stub.broken");
    }

    static DetailsActivity open(MediaEntry entry) throws Exception {
        // The entry travels as its toJson string under the media extra; setup() runs the activity
        // through create and resume before returning it.
        Intent intent = new Intent(Screens.context(), DetailsActivity.class).putExtra("media", entry.toJson().toString());
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void movieShowsItsVodInfo() throws Exception {
        DetailsActivity details = open(RESCUE);
        // The plot arrives from a load, so the test waits for it. In this layout rootView holds
        // the title, titleText the joined info line, and retryButton the watch label.
        Screens.waitUntil(() -> text(details.views.messageText).startsWith("Uma equipe"));
        assertEquals("O Grande Resgate", text(details.views.rootView));
        assertEquals("2019-03-10  ·  Ação  ·  ★ 7.5  ·  1:30", text(details.views.titleText));
        assertEquals(View.GONE, details.views.footerLinearLayout.getVisibility());
        assertEquals("https://panel.example/images/201.png", details.views.thumbnail.getTag());
        assertEquals(details.getString(R.string.watch), text(details.views.retryButton));
    }

    @Test
    public void coverThatIsNotAnImageIsDownloadedAgainNextTime() throws Exception {
        // With invalid image data rejected, the broken stub response cannot decode. The cache is
        // emptied and the completed-task count recorded first, so the wait ends only after this
        // test's load.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        String cover = "https://panel.example/images/201.png";
        ImageLoader.bitmapCache.evictAll();
        ThreadPoolExecutor loads = (ThreadPoolExecutor) ImageLoader.executor;
        long done = loads.getCompletedTaskCount();
        System.setProperty("stub.broken", "panel.example/images/");
        open(RESCUE);
        Screens.waitUntil(() -> loads.getCompletedTaskCount() > done);
        // The failed decode left nothing cached, so the second open downloads the cover again, and
        // this time it is cached.
        assertEquals(null, ImageLoader.bitmapCache.get(cover));
        System.clearProperty("stub.broken");
        open(RESCUE);
        Screens.waitUntil(() -> ImageLoader.bitmapCache.get(cover) != null);
    }

    @Test
    public void emptyPlotShowsPlaceholderAndSavedPositionOffersResume() throws Exception {
        MediaEntry silent = new MediaEntry("202", "Missão Final", "", "mkv", MediaKind.MOVIE, "", "", "", "", 0);
        // A saved position of 125,000 ms makes the button offer to continue from 2:05 (125 s = 2
        // min 5 s). An empty plot shows the no_plot text.
        new MediaRepository(Robolectric.buildActivity(DetailsActivity.class).get()).savePlayback(silent, 125_000, 0, false);
        DetailsActivity details = open(silent);
        assertEquals(details.getString(R.string.no_plot), text(details.views.messageText));
        assertEquals(details.getString(R.string.continue_from, "2:05"), text(details.views.retryButton));
    }

    @Test
    public void seriesGroupsEpisodesBySeasonAndSwapsTheGrid() throws Exception {
        DetailsActivity details = open(MYSTERIES);
        RecyclerView grid = (RecyclerView) details.views.listView;
        // Two season buttons and two episodes in the grid mean season 1 is shown and selected by
        // default; playerView holds the episode count.
        Screens.waitUntil(() -> details.views.buttonRow.getChildCount() == 2 && grid.getChildCount() == 2);
        Button first = (Button) details.views.buttonRow.getChildAt(0);
        Button second = (Button) details.views.buttonRow.getChildAt(1);
        assertEquals(details.getString(R.string.season_number, "1"), first.getText().toString());
        assertTrue(first.isSelected());
        assertEquals(details.getString(R.string.episodes_count, 2), text(details.views.playerView));
        // Clicking season 2 swaps in its three episodes and moves the selected state to that
        // button.
        second.performClick();
        Screens.waitUntil(() -> grid.getChildCount() == 3);
        assertTrue(second.isSelected() && !first.isSelected());
        assertEquals(details.getString(R.string.episodes_count, 3), text(details.views.playerView));
        assertEquals("T2 E1 · Retorno", ((TextView) grid.getChildAt(0).findViewById(R.id.media_title)).getText().toString());
    }

    @Test
    public void episodeClickPlaysTheEpisodeList() throws Exception {
        DetailsActivity details = open(MYSTERIES);
        RecyclerView grid = (RecyclerView) details.views.listView;
        Screens.waitUntil(() -> grid.getChildCount() == 2);
        // Clicking the second episode queues all five series episodes (2 + 3), with queue_index 1
        // pointing at the clicked one.
        grid.getChildAt(1).performClick();
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(5, new JSONArray(player.getStringExtra("queue")).length());
        assertEquals(1, player.getIntExtra("queue_index", -1));
    }

    @Test
    public void seriesWithoutEpisodesShowsCountZero() throws Exception {
        DetailsActivity details = open(new MediaEntry("302", "Série Vazia", "", "", MediaKind.SERIES, "", "", "", "", 0));
        // The progress bar hiding marks the end of the load. With no episodes, no season buttons
        // appear and actionText is shown.
        Screens.waitUntil(() -> details.views.progressBar.getVisibility() == View.GONE);
        assertEquals(details.getString(R.string.episodes_count, 0), text(details.views.playerView));
        assertEquals(0, details.views.buttonRow.getChildCount());
        assertEquals(View.VISIBLE, details.views.actionText.getVisibility());
    }

    @Test
    public void failedSeriesLoadShowsStatus() throws Exception {
        // With the panel host down, the series load ends with the episodes error in actionText.
        System.setProperty("stub.down", "panel.example");
        DetailsActivity details = open(MYSTERIES);
        Screens.waitUntil(() -> details.views.progressBar.getVisibility() == View.GONE);
        assertEquals(details.getString(R.string.episodes_error), text(details.views.actionText));
        assertEquals(View.VISIBLE, details.views.actionText.getVisibility());
    }

    @Test
    public void favouriteToggleFollowsStateAndStays() throws Exception {
        DetailsActivity details = open(RESCUE);
        // The favourite state persists: a second activity opened for the same entry already shows
        // the remove label.
        details.views.secondaryButton.performClick();
        assertEquals(details.getString(R.string.remove_favorite), text(details.views.secondaryButton));
        assertEquals(details.getString(R.string.added_to_favorites), ShadowToast.getTextOfLatestToast());
        assertEquals(details.getString(R.string.remove_favorite), text(open(RESCUE).views.secondaryButton));
        details.views.secondaryButton.performClick();
        assertEquals(details.getString(R.string.favorite_add), text(details.views.secondaryButton));
        assertEquals(details.getString(R.string.removed_from_favorites), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playStartsPlayerWithOneItemQueue() throws Exception {
        DetailsActivity details = open(RESCUE);
        // The play button queues only this movie, and the details activity stays open after
        // starting the player.
        details.views.retryButton.performClick();
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, new JSONArray(player.getStringExtra("queue")).length());
        assertEquals("MOVIE:201", MediaEntry.fromJson(new org.json.JSONObject(player.getStringExtra("media"))).key());
        assertFalse(details.isFinishing());
    }

    @Test
    public void seasonsGroupInFirstSeenOrderAndUnnumberedGoToSeasonOne() throws Exception {
        DetailsActivity details = open(MYSTERIES);
        Screens.waitUntil(() -> details.views.buttonRow.getChildCount() == 2);
        MediaEntry late = new MediaEntry("9", "t3 e1 · Tarde", "", "mp4", MediaKind.EPISODE, "", "", "", "", 0);
        MediaEntry extra = new MediaEntry("8", "Especial", "", "mp4", MediaKind.EPISODE, "", "", "", "", 0);
        MediaEntry first = new MediaEntry("7", "T1 E1 · Piloto", "", "mp4", MediaKind.EPISODE, "", "", "", "", 0);
        // The result is fed straight to the callback with no network. Seasons appear in first-seen
        // order, so lowercase t3 makes season 3 the first button. The unnumbered Especial joins
        // Piloto in season 1, giving two buttons and two season-1 episodes.
        new app.home.callbacks.DetailsCallback(details, 2).onResult(new app.catalog.EntryResult(java.util.List.of(late, extra, first), MYSTERIES));
        assertEquals(2, details.views.buttonRow.getChildCount());
        assertEquals(details.getString(R.string.season_number, "3"), ((Button) details.views.buttonRow.getChildAt(0)).getText().toString());
        details.views.buttonRow.getChildAt(1).performClick();
        Screens.waitUntil(() -> ((RecyclerView) details.views.listView).getChildCount() == 2);
        assertEquals(details.getString(R.string.episodes_count, 2), text(details.views.playerView));
    }
}
