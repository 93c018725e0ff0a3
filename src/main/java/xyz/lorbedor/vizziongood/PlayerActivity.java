/*
 * Full-screen playback screen: onCreate loads saved credentials, rebuilds the media queue from the
 * launching intent's JSON extras (falling back to a single "media" entry), clamps the start index,
 * wires seven click listeners and then calls preparePlayback. preparePlayback turns every queue
 * entry into one item, sizes buffers by whether the current entry is live, and starts at the
 * resume position that MediaRepository holds for that entry. releasePlayer is called from onStop,
 * onDestroy and before each rebuild; it refreshes currentIndex from player, saves the position and
 * drops player. onPause saves the position too, and createIntent writes the extras that onCreate
 * reads.
 */
package xyz.lorbedor.vizziongood;

import app.home.callbacks.CredentialStore;
import app.home.callbacks.MediaCallback;
import app.home.callbacks.PlayerClickListener;
import app.home.callbacks.PlayerEventListener;

import app.media.store.MediaRepository;

import app.view.RowViews;

import N.b;

import P.A_2;
import P.C_2;
import P.U_2;
import P.c0_2;
import P.s_2;
import P.u_2;
import P.v_2;
import P.w_2;
import P.x_2;
import P.y_2;

import Q.c_2;

import W.D_2;
import W.g_2;
import W.n_2;

import X.k_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.r_2;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import e.h_2;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import k0.e_2;

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class PlayerActivity extends h_2 {
    /**
     * Start index used when the intent carries no "queue_index" extra.
     */
    public static final int DEFAULT_INDEX = 0;

    public RowViews binding;
    public D_2 player;
    public Credentials credentials;
    public MediaRepository resumeStore;
    /**
     * Replaced in onCreate, possibly by an immutable singletonList, so it must not be modified
     * after onCreate.
     */
    public List mediaQueue = new ArrayList();
    /**
     * onCreate clamps this into 0..size-1, but savePosition, updateTitle and logPerformance still
     * check the bounds themselves.
     */
    public int currentIndex;
    /**
     * Kept across rebuilds and reapplied to the view in each preparePlayback.
     */
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    public int controllerVisibility;
    public int retryCount;
    /**
     * Reset by every preparePlayback; logPerformance reports time elapsed since it.
     */
    public long playStartMillis;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No parent is given, and the root is later cast to FrameLayout, so the layout's top
        // element must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        // Every view of the player layout is required; the first missing one is reported.
        int[] viewIds = {R.id.forward, R.id.next, R.id.play_pause, R.id.player_caption, R.id.player_controls,
                R.id.player_error, R.id.player_error_text, R.id.player_view, R.id.previous, R.id.resize, R.id.retry,
                R.id.rewind};
        View[] views = new View[viewIds.length];
        for (int i = 0; i < viewIds.length; i++) {
            views[i] = r_2.I(root, viewIds[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewIds[i])));
            }
        }
        FrameLayout layout = (FrameLayout) root;
        // Constructor arguments follow the order of viewIds, so the array and this call must
        // change together.
        binding = new RowViews(layout, (Button) views[0], (Button) views[1], (Button) views[2], (TextView) views[3],
                (LinearLayout) views[4], (LinearLayout) views[5], (TextView) views[6], (PlayerView) views[7],
                (Button) views[8], (Button) views[9], (Button) views[10], (Button) views[11]);
        setContentView(layout);
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // resumeStore is created before the null check, but with no stored credentials the
        // activity ends before any parsing or playback.
        credentials = new CredentialStore(this, 1).load();
        resumeStore = new MediaRepository(this);
        if (credentials == null) {
            finish();
            return;
        }
        // A null or empty "queue" skips parsing, elements that are not JSON objects are skipped,
        // and any exception throws away entries already parsed.
        String queueJson2 = getIntent().getStringExtra("queue");
        List parsed2 = new ArrayList();
        if (queueJson2 != null && !queueJson2.isEmpty()) {
            try {
                JSONArray values = new JSONArray(queueJson2);
                for (int i = 0; i < values.length(); i++) {
                    JSONObject object = values.optJSONObject(i);
                    if (object != null) {
                        parsed2.add(MediaEntry.fromJson(object));
                    }
                }
            } catch (Exception ignored) {
                // Clearing leaves the list empty, so a partly parsed queue is never used and the
                // "media" fallback takes over.
                parsed2.clear();
            }
        }
        mediaQueue = parsed2;
        if (mediaQueue.isEmpty()) {
            try {
                // Any failure to parse the single "media" entry finishes the activity, so the
                // queue is never empty past this point.
                mediaQueue = Collections.singletonList(MediaEntry.fromJson(new JSONObject(getIntent().getStringExtra("media"))));
            } catch (Exception ignored) {
                finish();
                return;
            }
        }
        // Clamps into the queue: with 3 entries, queue_index 7 gives min(7, 2) = 2 and -4 gives 0.
        currentIndex = Math.min(Math.max(0, getIntent().getIntExtra("queue_index", DEFAULT_INDEX)), mediaQueue.size() - 1);
        // All seven buttons share one listener class, told apart by the integer 0 to 6.
        binding.listView.setOnClickListener(new PlayerClickListener(this, 0));
        binding.thumbnail.setOnClickListener(new PlayerClickListener(this, 1));
        binding.actionText.setOnClickListener(new PlayerClickListener(this, 2));
        binding.progressBar.setOnClickListener(new PlayerClickListener(this, 3));
        binding.retryButton.setOnClickListener(new PlayerClickListener(this, 4));
        binding.primaryButton.setOnClickListener(new PlayerClickListener(this, 5));
        binding.secondaryButton.setOnClickListener(new PlayerClickListener(this, 6));
        // The PlayerView's own title view is hidden when present; updateTitle writes the name to
        // titleText instead.
        View legacyTitle = ((PlayerView) binding.playerView).findViewById(R.id.exo_title);
        if (legacyTitle != null) {
            legacyTitle.setVisibility(View.GONE);
        }
        ((PlayerView) binding.playerView).setControllerVisibilityListener(new MediaCallback(0, this));
        preparePlayback();
    }

    @Override
    public final void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onStop released the player; build it again, resuming the entry that was playing.
        preparePlayback();
    }

    @Override
    public final void onDestroy() {
        // Repeat calls are harmless: after onStop player is already null, so this only detaches
        // the view.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pausing is not completion, so the entry is stored with completed false.
        savePosition(false);
        super.onPause();
    }

    public final void preparePlayback() {
        // Releasing first stores the old index and position, so a rebuild from onRestart resumes
        // where playback stopped.
        releasePlayer();
        binding.buttonRow.setVisibility(View.GONE);
        // The buffer profile comes only from the entry at currentIndex, yet it applies to the
        // whole queue.
        boolean liveQueue = ((MediaEntry) mediaQueue.get(currentIndex)).kind() == MediaKind.LIVE;
        HashMap layerTargetSizes = new HashMap();
        layerTargetSizes.put(k_2.c.a, 144179200);
        // Live streams use shorter buffer windows.
        int minBufferMs2 = liveQueue ? 1500 : 5000;
        // Live gives 1500/8000/750/1000 ms for min, max, playback and rebuffer; other kinds give
        // 5000/30000/1500/3000.
        int maxBufferMs2 = liveQueue ? 8000 : 30000;
        int playbackMs = liveQueue ? 750 : 1500;
        int rebufferMs2 = liveQueue ? 1000 : 3000;
        r_2.w(true);
        g_2.a(playbackMs, 0, "bufferForPlaybackMs", "0");
        g_2.a(rebufferMs2, 0, "bufferForPlaybackAfterRebufferMs", "0");
        // Each call pairs a value with the one named after it, and both profiles keep the first at
        // least the second: 1500≥750, 1500≥1000, 8000≥1500 and 5000≥1500, 5000≥3000, 30000≥5000.
        g_2.a(minBufferMs2, playbackMs, "minBufferMs", "bufferForPlaybackMs");
        g_2.a(minBufferMs2, rebufferMs2, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        g_2.a(maxBufferMs2, minBufferMs2, "maxBufferMs", "minBufferMs");
        r_2.w(true);
        r_2.w(true);
        e_2 allocator = new e_2();
        // Each of the four buffer values is passed twice, once per pair of slots.
        g_2 loadControl = new g_2(allocator, minBufferMs2, minBufferMs2, maxBufferMs2, maxBufferMs2, playbackMs, playbackMs, rebufferMs2, rebufferMs2, -1, true, true, layerTargetSizes);
        n_2 builder = new n_2(this);
        r_2.w(!builder.z);
        builder.f = new c_2(1, loadControl);
        r_2.w(!builder.z);
        builder.z = true;
        player = new D_2(builder);
        ((PlayerView) binding.playerView).setPlayer(player);
        ((PlayerView) binding.playerView).setResizeMode(resizeMode);
        D_2 playBackService = player;
        // A new listener is attached on each build because every rebuild creates a fresh player
        // object.
        PlayerEventListener listener = new PlayerEventListener(0, this);
        playBackService.m.a(listener);
        ArrayList mediaSources = new ArrayList();
        // Items are built in queue order, so item indexes match mediaQueue indexes, which
        // currentIndex and savePosition rely on.
        for (MediaEntry row : (List<MediaEntry>) mediaQueue) {
            s_2 mediaStream = new s_2();
            new c0_2();
            List emptyList = Collections.EMPTY_LIST;
            ImmutableList empty = ImmutableList.of();
            v_2 defaultPlayerConfig = new v_2();
            y_2 isLive = y_2.a;
            String resolveUrl = api.PanelUrls.streamUrl(credentials, row);
            // An entry without a stream URL still gets an item, with null configuration, keeping
            // indexes aligned.
            Uri uri = resolveUrl == null ? null : Uri.parse(resolveUrl);
            String id = row.key();
            // getClass on a null key throws NullPointerException, so an entry without a key aborts
            // the whole build.
            id.getClass();
            C_2 mediaItem = new C_2();
            mediaItem.a = row.name();
            P.D_2 mediaMetadata = new P.D_2(mediaItem);
            x_2 localConfiguration = uri == null ? null : new x_2(uri, null, null, emptyList, empty, -9223372036854775807L);
            mediaSources.add(new A_2(id, new u_2(mediaStream), localConfiguration, new w_2(defaultPlayerConfig), mediaMetadata, isLive));
        }
        // Only the starting entry's resume position is looked up; other items start wherever the
        // player puts them.
        long savedPosition = resumeStore.getResumePosition((MediaEntry) mediaQueue.get(currentIndex));
        D_2 pb = player;
        int i = currentIndex;
        pb.c0();
        ArrayList mediaSources2 = pb.p(mediaSources);
        pb.c0();
        pb.S(mediaSources2, i, savedPosition, false);
        // Taken before the first update calls, so logPerformance measures from the moment items
        // are set.
        playStartMillis = SystemClock.elapsedRealtime();
        player.N();
        D_2 pb2 = player;
        pb2.c0();
        pb2.Z(1, true);
        updateTitle();
        updateControls();
    }

    public final void releasePlayer() {
        D_2 playBackService = player;
        if (playBackService != null) {
            // The index is read back before saving, so the position is stored for the entry
            // actually reached, never a negative index.
            currentIndex = Math.max(0, playBackService.v());
            savePosition(false);
            // Saving must precede this because savePosition returns early once player is null.
            player.O();
            player = null;
        }
        RowViews playerViewBinding = binding;
        // The view is detached even when no player exists, for example when preparePlayback is
        // called for the first time.
        if (playerViewBinding != null) {
            ((PlayerView) playerViewBinding.playerView).setPlayer(null);
        }
    }

    public final void savePosition(boolean completed) {
        if (player == null || currentIndex < 0 || currentIndex >= mediaQueue.size()) {
            return;
        }
        // Negative values are stored as 0, e.g. -5 becomes 0.
        long duration = Math.max(0L, player.C());
        long position = Math.max(0L, player.x());
        resumeStore.savePlayback((MediaEntry) mediaQueue.get(currentIndex), position, duration, completed);
    }

    public final void updateControls() {
        b controlService = player;
        if (controlService == null) {
            return;
        }
        // One flag enables both progressBar and primaryButton.
        boolean isAvailable = controlService.f();
        binding.progressBar.setEnabled(isAvailable);
        binding.primaryButton.setEnabled(isAvailable);
        Button button = (Button) binding.actionText;
        D_2 p = player;
        U_2 timeline = p.z();
        int nextIndex;
        // An empty timeline yields -1, which disables the button below.
        if (timeline.p()) {
            nextIndex = -1;
        } else {
            int nextCurrentIndex = p.v();
            p.c0();

            int mode1 =
                    p.H == 1 ? 0 : p.H;
            p.c0();
            nextIndex = timeline.k(nextCurrentIndex, mode1, p.I);
        }
        button.setEnabled(nextIndex != -1);
        View previousButton = binding.secondaryButton;
        D_2 playerV3 = player;
        U_2 previousTimeline = playerV3.z();
        int previousIndex;
        if (previousTimeline.p()) {
            previousIndex = -1;
        } else {
            int previousCurrent = playerV3.v();
            playerV3.c0();

            int repeatModeLocal =
                    playerV3.H == 1 ? 0 : playerV3.H;
            playerV3.c0();
            int repeatMode = repeatModeLocal;
            // The previous button follows the same rule, using e instead of k.
            previousIndex = previousTimeline.e(previousCurrent, repeatMode, playerV3.I);
        }
        previousButton.setEnabled(previousIndex != -1);
        boolean playing = player.D();
        // Text and content description both follow the same playing flag, so they always agree.
        binding.retryButton.setText(playing ? "\u275A\u275A" : "\u25B6");
        binding.retryButton.setContentDescription(getString(playing ? R.string.pause : R.string.play));
    }

    public final void updateTitle() {
        // Guards against an index outside the queue, where nothing is written.
        if (currentIndex >= 0 && currentIndex < mediaQueue.size()) {
            binding.titleText.setText(((MediaEntry) mediaQueue.get(currentIndex)).name());
        }
    }

    public final void seekBy(long deltaMs) {
        b controlService = player;
        // Seeks are ignored with no player or when the availability flag is false.
        if (controlService == null || !controlService.f()) {
            return;
        }
        // Clamps to the media: at 4000 ms a -10000 delta gives 0; at 58000 ms with duration 60000,
        // +10000 gives 60000.
        long position = Math.max(0L, player.x() + deltaMs);
        long duration = player.C();
        // A duration of zero or less leaves the upper end unclamped.
        if (duration > 0L) {
            position = Math.min(position, duration);
        }
        D_2 playBackService = player;
        // Seeks within the current item, never to another entry.
        playBackService.i(playBackService.v(), position, false);
    }

    public static void logPerformance(PlayerActivity activity, String message) {
        MediaEntry currentEntry = null;
        if (activity.currentIndex >= 0 && activity.currentIndex < activity.mediaQueue.size()) {
            currentEntry = (MediaEntry) activity.mediaQueue.get(activity.currentIndex);
        }
        // Logs "message elapsed_ms=N kind=K name=S"; before any build playStartMillis is 0, so
        // elapsed counts from boot.
        android.util.Log.i("VPlayPerformance", message + " elapsed_ms=" + Math.max(0L, SystemClock.elapsedRealtime() - activity.playStartMillis) + " kind=" + (currentEntry == null ? "" : currentEntry.kind()) + " name=" + (currentEntry == null ? "" : currentEntry.name()));
    }

    public static Intent createIntent(Context context, MediaEntry selected, List entries, int index) {
        Intent intent = new Intent(context, PlayerActivity.class);
        try {
            intent.putExtra("media", selected.toJson().toString());
            List queue = new ArrayList();
            for (Object obj : entries) {
                MediaEntry row = (MediaEntry) obj;
                // Queue copies keep id, name, image, extension, kind and duration but empty the
                // four string fields; only "media" carries the selected entry in full.
                queue.add(new MediaEntry(row.id(), row.name(), row.imageUrl(), row.extension(), row.kind(), "", "", "", "", row.durationSeconds()));
            }
            JSONArray array = new JSONArray();
            for (Object obj2 : queue) {
                array.put(((MediaEntry) obj2).toJson());
            }
            intent.putExtra("queue", array.toString());
            // Negative indexes become 0 here; onCreate clamps the upper end.
            intent.putExtra("queue_index", Math.max(0, index));
        } catch (Exception ignored) {
            // An empty "queue" makes onCreate fall back to "media", which may be missing if toJson
            // on the selected entry is what failed.
            intent.putExtra("queue", "");
        }
        return intent;
    }
}
