/*
 * Robolectric tests of the live-channel preview on the home grid. They cover the debounced start
 * on focus, the error for a channel that cannot play, the eight-second ready timeout, and opening
 * the full player on a second click. openLive logs in, builds HomeActivity, switches to the live
 * tab and waits for its two channels. The tests step the main looper with idleFor to control time,
 * and serversBack clears stub.slow.
 */
package xyz.lorbedor.vizziongood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivePreviewTest {
    HomeActivity home;

    @Before
    public void openLive() {
        Screens.saveLogin();
        Screens.freshConfig();
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.binding.liveTabButton.performClick();
        Screens.waitUntil(() -> home.gridAdapter.a() == 2);
    }

    @After
    public void serversBack() {
        System.clearProperty("stub.slow");
    }

    String status() {
        return home.binding.previewStatusText.getText().toString();
    }

    void focusChannel(int position) {
        home.binding.gridList.getChildAt(position).requestFocus();
    }

    @Test
    public void focusedChannelPreviewsAfterTheDebounce() {
        focusChannel(1);
        // After 300 ms the debounce has not fired yet, so no preview player exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(home.player);
        Screens.waitUntil(() -> status().equals(home.getString(R.string.channel_preview_ready)));
        assertEquals("Jornal Brasil", home.binding.previewTitleText.getText().toString());
        assertEquals(View.GONE, home.binding.previewProgress.getVisibility());
        assertEquals(View.GONE, home.binding.previewImage.getVisibility());
        // Once the preview is ready, the same player instance is attached to the preview view, and
        // the progress and still image are hidden.
        assertEquals(home.player, home.binding.previewPlayer.player);
    }

    @Test
    public void unreachableChannelShowsTheErrorText() {
        // The second live category holds three channels, and the third is expected to fail.
        home.binding.categoryList.getChildAt(1).performClick();
        Screens.waitUntil(() -> home.gridAdapter.a() == 3);
        focusChannel(2);
        Screens.waitUntil(() -> status().equals(home.getString(R.string.channel_preview_error)));
        // On error the still image is shown again behind the error text.
        assertEquals(View.VISIBLE, home.binding.previewImage.getVisibility());
    }

    @Test
    public void noReadyWithinEightSecondsTimesOut() {
        // With stub.slow set for the panel host, the preview is expected to stay in its loading
        // state.
        System.setProperty("stub.slow", "panel.example");
        focusChannel(0);
        Screens.waitUntil(() -> status().equals(home.getString(R.string.channel_preview_loading)));
        // The timeout is eight seconds: at 7,900 ms the status still reads loading, and 200 ms
        // later, at 8,100 ms, it has switched to the error text with the player view hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertEquals(home.getString(R.string.channel_preview_loading), status());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(home.getString(R.string.channel_preview_error), status());
        assertEquals(View.GONE, home.binding.previewPlayer.getVisibility());
        assertEquals(1, home.player.E());
    }

    @Test
    public void secondClickWithin700msOpensThePlayer() throws Exception {
        focusChannel(1);
        Screens.waitUntil(() -> home.player != null && home.player.D());
        View card = home.binding.gridList.getChildAt(1);
        // The first two clicks are 800 ms apart, outside the 700 ms window, so no activity starts.
        card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        card.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // This click comes 600 ms after the previous one, inside the window, and opens the player.
        card.performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the whole two-channel grid as its queue, with index 1 for the clicked
        // channel, and home.player is cleared.
        assertEquals(1, player.getIntExtra("queue_index", -1));
        assertEquals(2, new JSONArray(player.getStringExtra("queue")).length());
        assertNull(home.player);
    }
}
