/*
 * Robolectric tests of PlayerActivity. They cover queue index clamping, previous and next at the
 * queue ends, seeking, play and pause, resize modes, retries and error panels, and saving the
 * resume position. start() builds the activity from PlayerActivity.createIntent with a queue and
 * an index, playing() also waits until player.D() is true, and comedy(n) makes numbered movie
 * entries. Each test begins with a saved login and clears stub.down afterwards.
 */
package xyz.lorbedor.vizziongood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.media3.ui.PlayerView;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    static final MediaEntry RESCUE = DetailsActivityTest.RESCUE;
    /**
     * A movie with id 203 that these tests expect to fail as unreachable.
     */
    static final MediaEntry LOST = new MediaEntry("203", "Filme Sem Sinal", "", "mp4", MediaKind.MOVIE, "", "", "", "", 0);

    @Before
    public void login() {
        Screens.saveLogin();
    }

    @After
    public void panelBack() {
        System.clearProperty("stub.down");
    }

    static MediaEntry comedy(int n) {
        // The id is 400 + n and the name uses two digits, so comedy(3) is id 403 named Comédia 03.
        return new MediaEntry(String.valueOf(400 + n), String.format("Comédia %02d", n), "", "mp4", MediaKind.MOVIE, "", "", "", "", 0);
    }

    static ActivityController<PlayerActivity> start(List<MediaEntry> queue, int index) {
        return Robolectric.buildActivity(PlayerActivity.class,
                PlayerActivity.createIntent(Screens.context(), queue.get(Math.min(index, queue.size() - 1)), queue, index)).setup();
    }

    static PlayerActivity playing(List<MediaEntry> queue, int index) {
        PlayerActivity player = start(queue, index).get();
        Screens.waitUntil(() -> player.player.D());
        return player;
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void queuePlaysFromTheClampedIndex() {
        PlayerActivity player = playing(List.of(comedy(1), comedy(2), comedy(3)), 7);
        // The raw index 7 ends up as 2, the last of three items.
        assertEquals(2, player.currentIndex);
        assertEquals("Comédia 03", text(player.binding.titleText));
        assertEquals(3, player.player.E());
    }

    @Test
    public void nextAndPreviousMoveAndEnableAtTheEnds() {
        PlayerActivity player = playing(List.of(comedy(1), comedy(2), comedy(3)), 1);
        // In the middle of the queue, both actionText and secondaryButton are enabled.
        assertTrue(player.binding.actionText.isEnabled() && player.binding.secondaryButton.isEnabled());
        // secondaryButton moves forward to index 2, the end, where it becomes disabled.
        player.binding.secondaryButton.performClick();
        Screens.waitUntil(() -> player.currentIndex == 2 && player.player.D());
        assertEquals("Comédia 03", text(player.binding.titleText));
        assertFalse(player.binding.secondaryButton.isEnabled());
        // Two actionText clicks step back from 2 to 0, disabling actionText at the start and
        // enabling secondaryButton again.
        player.binding.actionText.performClick();
        player.binding.actionText.performClick();
        Screens.waitUntil(() -> player.currentIndex == 0 && player.player.D());
        assertFalse(player.binding.actionText.isEnabled());
        assertTrue(player.binding.secondaryButton.isEnabled());
    }

    @Test
    public void seekPlayPauseAndResize() {
        PlayerActivity player = playing(List.of(RESCUE), 0);
        player.binding.progressBar.performClick();
        assertEquals(0, player.player.x());
        player.player.setDurationForTest(60_000);
        player.player.i(0, 55_000, false);
        // With the duration set to 60,000, the primary button takes 55,000 to 60,000 and 20,000 to
        // 30,000. This fits a 10-second step capped at the duration.
        player.binding.primaryButton.performClick();
        assertEquals(60_000, player.player.x());
        player.player.i(0, 20_000, false);
        player.binding.primaryButton.performClick();
        assertEquals(30_000, player.player.x());
        // retryButton toggles play and pause: when paused it shows the play symbol and the play
        // description, and after playing resumes it shows the pause description.
        player.binding.retryButton.performClick();
        assertFalse(player.player.D());
        assertEquals("\u25B6", text(player.binding.retryButton));
        assertEquals(player.getString(R.string.play), player.binding.retryButton.getContentDescription());
        player.binding.retryButton.performClick();
        Screens.waitUntil(() -> player.player.D());
        assertEquals(player.getString(R.string.pause), player.binding.retryButton.getContentDescription());
        PlayerView view = (PlayerView) player.binding.playerView;
        int[] modes = new int[3];
        for (int i = 0; i < 3; i++) {
            // Three clicks on the thumbnail step contentFrame.resizeMode through 4, 3 and 0, which
            // are media3's zoom, fill and fit modes.
            player.binding.thumbnail.performClick();
            modes[i] = view.contentFrame.resizeMode;
        }
        assertEquals("[4, 3, 0]", java.util.Arrays.toString(modes));
    }

    @Test
    public void unreachableStreamIsRetriedTwiceThenShowsTheErrorPanel() {
        PlayerActivity player = start(List.of(LOST), 0).get();
        // The first failure sets retryCount to 1 while the button row stays hidden. After the
        // second failed retry, the error panel appears with the network message and focus on
        // listView.
        Screens.waitUntil(() -> player.retryCount == 1);
        assertEquals(View.GONE, player.binding.buttonRow.getVisibility());
        Screens.waitUntil(() -> player.binding.buttonRow.getVisibility() == View.VISIBLE);
        assertEquals(2, player.retryCount);
        assertEquals(player.getString(R.string.network_error), text(player.binding.messageText));
        assertTrue(player.binding.listView.hasFocus());
        // Clicking listView hides the error panel again.
        player.binding.listView.performClick();
        assertEquals(View.GONE, player.binding.buttonRow.getVisibility());
    }

    @Test
    public void otherErrorShowsTheOtherMessage() {
        PlayerActivity player = start(List.of(DetailsActivityTest.MYSTERIES), 0).get();
        Screens.waitUntil(() -> player.binding.buttonRow.getVisibility() == View.VISIBLE);
        // This entry fails with an error that is not retried, so retryCount stays 0 and the
        // unplayable message shows.
        assertEquals(player.getString(R.string.content_unplayable), text(player.binding.messageText));
        assertEquals(0, player.retryCount);
    }

    @Test
    public void readyAfterARetryResetsTheRetryCount() {
        System.setProperty("stub.down", "panel.example");
        PlayerActivity player = start(List.of(RESCUE), 0).get();
        Screens.waitUntil(() -> player.retryCount == 1);
        // Clearing the property lets the pending retry succeed; reaching ready resets retryCount
        // to 0 and keeps the panel hidden.
        System.clearProperty("stub.down");
        Screens.waitUntil(() -> player.player.D());
        assertEquals(0, player.retryCount);
        assertEquals(View.GONE, player.binding.buttonRow.getVisibility());
    }

    @Test
    public void positionIsSavedOnPauseResumedAndCompletedAtTheEnd() {
        ActivityController<PlayerActivity> controller = start(List.of(RESCUE), 0);
        Screens.waitUntil(() -> controller.get().player.D());
        // The looper is idled for 30 seconds of playback, so pausing and stopping should save a
        // position between 30,000 and 32,000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.pause().stop();
        long saved = Screens.library().getResumePosition(RESCUE);
        assertTrue("saved " + saved, saved >= 30_000 && saved < 32_000);
        // After a restart, and in a fresh activity for the same entry, playback resumes at or
        // after the saved position.
        controller.restart().resume();
        Screens.waitUntil(() -> controller.get().player != null && controller.get().player.D());
        assertTrue(controller.get().player.x() >= saved);
        controller.pause().stop();
        PlayerActivity again = playing(List.of(RESCUE), 0);
        assertTrue(again.player.x() >= saved);
        // Setting the duration 1 second past the current position lets playback reach its end,
        // after which the stored resume position is 0.
        again.player.setDurationForTest(again.player.x() + 1_000);
        Screens.waitUntil(() -> again.player.E() == 4);
        assertEquals(0, Screens.library().getResumePosition(RESCUE));
    }
}
