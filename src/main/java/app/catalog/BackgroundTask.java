/*
 * Bundles many small jobs into one Runnable, with the kind field choosing which body run executes.
 * Kinds 0, 4, 7 and 9 make a blocking call, then post a follow-up BackgroundTask or SwitchRunnable
 * to a main-thread Handler. Kinds 1, 5, 8 and 10 are posted that way; each first checks a flag on
 * its owner, then updates activity state or calls a callback. Kind 12 loads a cover image from a
 * disk cache or over HTTPS, decodes it downsampled and posts kind 13 to show it. The other kinds
 * write category JSON, fill analytics state, release an AudioTrack, join a SurfaceSyncGroup or
 * start emoji metadata loading.
 */
package app.catalog;

import app.window.SurfaceSyncHolder;
import app.window.WindowUtils;

import app.home.callbacks.SelectionBuilder;
import app.home.callbacks.DispatchRunnable;
import app.home.callbacks.HomeCatalogCallback;
import app.home.callbacks.HomeItemListener;
import app.home.callbacks.SavedStateBinder;
import app.home.callbacks.SwitchRunnable;

import app.media.store.MediaRepository;
import app.media.store.Provider;
import app.media.store.Consumer;
import app.media.store.LongBitSet;

import app.ui.GameAdapter;
import app.ui.ImageLoader;

import app.source.SourceKey;

import app.playback.PlaybackSession;
import app.playback.PlaybackRequest;

import app.audio.DefaultAudioSink;

import app.compat.BackgroundDefaultLoader;
import app.compat.SurfaceSyncs;

import app.emoji.DefaultEmojiCompatConfig;
import app.emoji.MetadataRepoLoaderCallback;

import app.analytics.AnalyticsDispatcher;
import app.analytics.AnalyticsState;
import app.analytics.SurfaceSync;

import app.frame.FrameCallback;

import app.release.ReleaseTarget;

import app.media.item.SourceItem;

import app.collect.SourceList;
import app.collect.SourceSet;
import app.collect.SourceItems;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.window.SurfaceSyncGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.AppPerformanceConfig;
import xyz.lorbedor.vizziongood.model.Category;
import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaKind;

// Shared runnable; kind selects which task body runs.
public final class BackgroundTask implements Runnable {
    /**
     * The three payload slots are untyped, and each case casts them to its own types, so a slot's
     * meaning depends on kind; a task built with the wrong types for its kind fails with a
     * ClassCastException inside run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Always builds a kind 1 task, with the client in first, the catalog callback in second and
     * the fetched config in third; case 0 posts it this way after a successful fetch.
     */
    public BackgroundTask(ApiClient client, HomeCatalogCallback host, AppPerformanceConfig config) {
        this.kind = 1;
        this.first = client;
        this.second = host;
        this.third = config;
    }

    @Override
    public final void run() {
        // A kind with no matching case, including any negative value or any value above 16, falls
        // through to the emoji metadata loader in default.
        switch (this.kind) {
            case 0: {
                MediaRepository cache = (MediaRepository) this.third;
                HomeCatalogCallback host = (HomeCatalogCallback) this.second;
                ApiClient client = (ApiClient) this.first;
                try {
                    // Runs on the worker thread; if the fetch or the save throws, the exception is
                    // swallowed, so nothing is cached or posted and the activity keeps its current
                    // config.
                    AppPerformanceConfig config = ApiClient.fetchPerformanceConfig();
                    cache.savePerformanceConfig(config);
                    client.mainHandler.post(new BackgroundTask(client, host, config));
                } catch (Exception exception) {}
                break;
            }
            case 1: {
                ApiClient client = (ApiClient) this.first;
                HomeCatalogCallback host = (HomeCatalogCallback) this.second;
                AppPerformanceConfig config = (AppPerformanceConfig) this.third;
                // The client may be closed between the post and this run on the main thread, so a
                // closed client drops the result without touching the activity.
                if (client.closed) {
                    return;
                }
                HomeActivity activity = host.activity;
                activity.perfConfig = config;
                // Re-applies the current search text with the new config, so the visible list
                // reflects the new performance settings right away; the false argument is passed
                // through unchanged to applyFilter.
                activity.applyFilter(activity.binding.searchInput.getText().toString(), false);
                break;
            }
            case 2: {
                SavedStateBinder updateState = (SavedStateBinder) this.first;
                // Returns without touching the activity when the binder's attached flag is true;
                // otherwise both status flags are cleared before the new info is stored and
                // rendered.
                if (updateState.attached) {
                    return;
                }
                SelectionBuilder request = (SelectionBuilder) this.third;
                HomeActivity activity = (HomeActivity) request.selected;
                activity.updateChecking = false;
                activity.updateFailed = false;
                activity.updateInfo = (UpdateInfo) this.second;
                activity.renderUpdateStatus();
                break;
            }
            case 3: {
                FootballScheduleFetcher fetcher = (FootballScheduleFetcher) this.first;
                HomeItemListener listener = (HomeItemListener) this.third;
                List games = (List) this.second;
                // A cancelled fetcher discards its games, so a stale schedule never replaces the
                // list on screen.
                if (fetcher.cancelled) {
                    return;
                }
                HomeActivity activity = listener.activity;
                // An empty list shows only the empty view, and a non-empty one shows only the
                // content.
                activity.binding.scheduleProgress.setVisibility(View.GONE);
                activity.binding.scheduleEmptyText.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
                activity.binding.scheduleList.setVisibility(!games.isEmpty() ? View.VISIBLE : View.GONE);
                GameAdapter adapter = activity.scheduleAdapter;
                // The adapter's list is cleared and refilled in place rather than replaced, and
                // adapter.c() is then called on the same adapter object.
                adapter.games.clear();
                adapter.games.addAll(games);
                adapter.c();
                break;
            }
            case 4: {
                Credentials credentials = (Credentials) this.third;
                SelectionBuilder request = (SelectionBuilder) this.second;
                ApiClient client = (ApiClient) this.first;
                Handler handler = client.mainHandler;
                try {
                    // A successful fetch posts kind 5 with the profile. Any exception posts a
                    // SwitchRunnable with code 2 instead, so exactly one of the two reaches the
                    // main handler.
                    VpnProfileState profile = ApiClient.fetchProfile(credentials);
                    // The four-argument constructor puts its second argument in third, so this
                    // task carries request in third and profile in second, which is how case 5
                    // reads them.
                    handler.post(new BackgroundTask(client, request, profile, 5));
                } catch (Exception exception) {
                    handler.post(new SwitchRunnable(client, request, exception, 2));
                }
                break;
            }
            case 5: {
                ApiClient client = (ApiClient) this.first;
                SelectionBuilder request = (SelectionBuilder) this.third;
                VpnProfileState status = (VpnProfileState) this.second;
                if (client.closed) {
                    return;
                }
                HomeActivity activity = (HomeActivity) request.selected;
                activity.profileLoading = false;
                activity.accountStatus = status;
                activity.binding.accountProgress.setVisibility(View.GONE);
                activity.binding.accountMessageText.setVisibility(View.GONE);
                // The renew button is enabled again only here, once the profile has arrived.
                activity.binding.renewButton.setEnabled(true);
                // A profile with an active VPN sets the retry flag; an inactive one leaves the
                // flag as it was rather than clearing it.
                if (status.vpnActive) {
                    activity.vpnRetryNeeded = true;
                }
                activity.renderAccount();
                break;
            }
            case 6: {
                TmdbHomeRepository repository = (TmdbHomeRepository) this.first;
                HomeItemListener listener = (HomeItemListener) this.third;
                HomeSnapshot snapshot = (HomeSnapshot) this.second;
                // The snapshot is dropped when the repository's loading flag is set, leaving both
                // entry lists unchanged.
                if (repository.loading) {
                    return;
                }
                HomeActivity activity = listener.activity;
                // Movies fill the continue list and series fill the favorites list. Both are
                // cleared first, so an empty snapshot empties them.
                activity.continueEntries.clear();
                activity.continueEntries.addAll(snapshot.movies);
                activity.favoriteEntries.clear();
                activity.favoriteEntries.addAll(snapshot.series);
                // The content is redrawn only while the activity is in home mode on the
                // home_overview category; other screens pick up the new lists later.
                if (activity.homeMode && "home_overview".equals(activity.categoryId)) {
                    activity.refreshContent();
                }
                break;
            }
            case 7: {
                StreamTask task = (StreamTask) this.third;
                EntryCallback callback = (EntryCallback) this.second;
                ApiClient client = (ApiClient) this.first;
                Handler handler = client.mainHandler;
                try {
                    // Runs the stream task on the worker thread; its result goes to kind 8, and a
                    // failure goes to a SwitchRunnable with code 5.
                    Object batch = task.call();
                    handler.post(new BackgroundTask(client, callback, batch, 8));
                } catch (Exception exception) {
                    handler.post(new SwitchRunnable(client, callback, exception, 5));
                }
                break;
            }
            case 8: {
                ApiClient client = (ApiClient) this.first;
                EntryCallback callback = (EntryCallback) this.third;
                Object batch = this.second;
                if (client.closed) {
                    return;
                }
                // The batch is passed through untyped, so the callback must know which type to
                // expect.
                callback.onResult(batch);
                break;
            }
            case 9: {
                Provider provider = (Provider) this.third;
                TmdbHomeRepository repository = (TmdbHomeRepository) this.first;
                LongBitSet next;
                try {
                    // If the provider throws, an empty LongBitSet built from 0L and null stands in
                    // for the result, so the consumer is still called whenever the repository is
                    // not loading.
                    next = provider.get();
                } catch (Exception exception) {
                    next = new LongBitSet(0L, null);
                }
                Handler handler = repository.mainHandler;
                Consumer consumer = (Consumer) this.second;
                handler.post(new BackgroundTask(repository, consumer, next, 10));
                break;
            }
            case 10: {
                TmdbHomeRepository repository = (TmdbHomeRepository) this.first;
                Consumer consumer = (Consumer) this.third;
                LongBitSet result = (LongBitSet) this.second;
                if (repository.loading) {
                    return;
                }
                consumer.onResult(result);
                break;
            }
            case 11: {
                ArrayList<Category> categories = (ArrayList<Category>) this.second;
                TmdbHomeRepository repository = (TmdbHomeRepository) this.first;
                // The cache file name is built from the enum constant's name, so each media kind
                // gets its own categories file.
                File file = repository.cacheFile("categories_" + ((MediaKind) this.third).name());
                try {
                    JSONArray array = new JSONArray();
                    for (Category category : categories) {
                        array.put(new JSONObject().put("id", category.id()).put("name", category.name()));
                    }
                    // Each category is stored as an id and name pair, together with the save time
                    // in milliseconds. Any JSON or write error is swallowed, so a failed save just
                    // leaves the previous file in place.
                    repository.writeJsonAtomic(file, new JSONObject().put("saved_at", System.currentTimeMillis()).put("items", array));
                } catch (Exception exception) {}
                break;
            }
            case 12: {
                String url = (String) this.third;
                // Covers are cached under the app cache directory, in a covers folder whose file
                // names are derived from the URL.
                File cacheDir = ((Context) this.first).getCacheDir();
                File covers = new File(cacheDir, "covers");
                StringBuilder key = new StringBuilder();
                String hash;
                try {
                    // The SHA-256 of the UTF-8 URL is written out as 64 lowercase hex characters,
                    // two per byte through %02x, giving a stable file name of fixed length for any
                    // URL.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
                    StringBuilder builder = new StringBuilder();
                    for (byte value : digest) {
                        builder.append(String.format("%02x", value));
                    }
                    hash = builder.toString();
                } catch (Exception exception) {
                    // Fall back to the string hash when the digest fails.
                    hash = Integer.toHexString(url.hashCode());
                }
                File f = new File(covers, key.append(hash).append(".img").toString());
                byte[] data;
                // A cached copy is read only if it is a non-empty regular file of at most 10485760
                // bytes (10 MiB); larger or empty files are ignored and fetched again.
                if (f.isFile() && f.length() > 0L && f.length() <= 10485760L) {
                    try (FileInputStream stream = new FileInputStream(f)) {
                        data = ImageLoader.readStream(stream);
                    } catch (Exception exception) {
                        data = null;
                    }
                } else {
                    data = null;
                }
                if (data == null) {
                    HttpsURLConnection connection = null;
                    try {
                        connection = (HttpsURLConnection) new URL(url).openConnection();
                        // Both the connect and the read timeout are 8000 ms, so a stalled server
                        // blocks this worker for a bounded time instead of indefinitely.
                        connection.setConnectTimeout(8000);
                        connection.setReadTimeout(8000);
                        connection.setInstanceFollowRedirects(true);
                        // Images on the static.futebolnatv.com.br host get a browser User-Agent
                        // and a Referer for that site; all other hosts get the app's own
                        // User-Agent.
                        if (url.startsWith("https://static.futebolnatv.com.br/")) {
                            connection.setRequestProperty("User-Agent",
                                    "Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 Chrome/128.0 Mobile Safari/537.36");
                            connection.setRequestProperty("Referer", "https://www.futebolnatv.com.br/");
                        } else {
                            connection.setRequestProperty("User-Agent", "VPlayTurbo/2.8");
                        }
                        int responseCode = connection.getResponseCode();
                        // Only 2xx responses are read. Any other status leaves data null, so
                        // nothing is cached or shown.
                        if (responseCode >= 200 && responseCode < 300) {
                            try (InputStream inputStream = connection.getInputStream()) {
                                data = ImageLoader.readStream(inputStream);
                            }
                        }
                    } catch (Exception exception) {
                        data = null;
                    } finally {
                        // The connection is disconnected in finally, whether the read succeeded,
                        // failed or never started.
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    if (data != null) {
                        try {
                            File parentFile = f.getParentFile();
                            // The covers folder is created on first write. If it cannot be created
                            // the image is still decoded and shown, just not cached, and a failed
                            // write is ignored.
                            if (parentFile != null && (parentFile.isDirectory() || parentFile.mkdirs())) {
                                try (FileOutputStream stream = new FileOutputStream(f)) {
                                    stream.write(data);
                                }
                            }
                        } catch (Exception exception) {}
                    }
                }
                Bitmap bitmap = null;
                if (data != null) {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    // This first pass only reads the image size into bounds and allocates no
                    // pixels.
                    BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
                    // Double the sample size until both sides fit within 900 px.
                    int sampleSize;
                    // For a 2000 x 1500 image, the loop tries 1 (2000 > 900), then 2 (1000 > 900),
                    // then stops at 4 (500 and 375), so the image is decoded at a quarter of its
                    // width and height.
                    for (sampleSize = 1; bounds.outWidth / sampleSize > 900 || bounds.outHeight / sampleSize > 900; sampleSize *= 2) {}
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = Math.max(1, sampleSize);
                    // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, halving the
                    // bitmap's memory.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    // This returns null for data that is not an image. Nothing is then cached or
                    // posted, the view keeps what it had, and the disk copy is deleted so that a
                    // later load downloads again.
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    if (bitmap == null) {
                        f.delete();
                    }
                }
                if (bitmap != null) {
                    // The bitmap is cached in memory by URL before it is posted, so later loads of
                    // the same URL can use it.
                    ImageLoader.bitmapCache.put(url, bitmap);
                    Handler handler = ImageLoader.mainHandler;
                    ImageView view = (ImageView) this.second;
                    handler.post(new BackgroundTask(url, view, bitmap, 13));
                }
                break;
            }
            case 13: {
                ImageView view = (ImageView) this.third;
                Object tag = view.getTag();
                // Views are reused, so the bitmap is applied only if the view's tag still equals
                // the URL it was loaded for; a view rebound to another image in the meantime is
                // left alone.
                if (!((String) this.first).equals(tag)) {
                    return;
                }
                view.setImageBitmap((Bitmap) this.second);
                break;
            }
            case 14: {
                PlaybackRequest request = (PlaybackRequest) this.first;
                SourceItems items = ((SourceList) this.third).asList();
                AnalyticsDispatcher analytics = request.analytics;
                PlaybackSession session = analytics.session;
                AnalyticsState state = analytics.state;
                // The item list is copied into the state before first and last are set; with an
                // empty list, first and last keep their earlier values.
                state.items = SourceSet.copyOf(items);
                if (!items.isEmpty()) {
                    state.first = (SourceItem) items.get(0);
                    // requireNonNull makes a null second slot throw a NullPointerException
                    // whenever the list is not empty.
                    state.last = Objects.requireNonNull((SourceItem) this.second);
                }
                // The current entry is created only once; later runs keep it and only refresh the
                // items and first and last.
                if (state.current == null) {
                    state.current = AnalyticsState.create(session, (SourceSet) state.items, state.first, (SourceKey) state.key);
                }
                state.init(session.getItems());
                break;
            }
            case 15: {
                AudioTrack track = (AudioTrack) this.first;
                Handler handler = (Handler) this.third;
                ReleaseTarget target = (ReleaseTarget) this.second;
                try {
                    track.flush();
                    track.release();
                } finally {
                    // The release notice is posted only while the handler's looper thread is still
                    // alive; the refcount is decremented in finally even if flush or release
                    // throws.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new DispatchRunnable(11, target));
                    }
                    synchronized (DefaultAudioSink.lock) {
                        // Shut the shared executor down once the last pending release is done.
                        if (--DefaultAudioSink.refCount == 0) {
                            ExecutorService executor = DefaultAudioSink.executor;
                            executor.shutdown();
                            DefaultAudioSink.executor = null;
                        }
                    }
                }
                break;
            }
            case 16: {
                SurfaceSyncHolder holder = (SurfaceSyncHolder) this.first;
                AttachedSurfaceControl rootSurfaceControl = ((SurfaceView) this.third).getRootSurfaceControl();
                // With no root surface control there is nothing to sync, so the holder keeps its
                // old group and the runnable in second is not run.
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup group = SurfaceSyncs.create();
                    holder.syncGroup = group;
                    androidx.emoji2.text.r_2.w(group.add(rootSurfaceControl, new FrameCallback()));
                    ((DispatchRunnable) this.second).run();
                    SurfaceSync.register(rootSurfaceControl, WindowUtils.flags());
                }
                break;
            }
            default: {
                BackgroundDefaultLoader loader = (BackgroundDefaultLoader) this.first;
                MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) this.third;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.second;
                try {
                    androidx.emoji2.text.f config = DefaultEmojiCompatConfig.create(loader.context);
                    // A null config is turned into an exception, so it takes the same failure path
                    // as any other error.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.p_2 metadataLoader = (androidx.emoji2.text.p_2) config.b;
                    // The executor is assigned to the metadata loader while holding the lock on
                    // its d field.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    ((androidx.emoji2.text.i_2) config.b).a(new androidx.emoji2.text.k_2(callback, executor));
                } catch (Throwable throwable) {
                    // Any Throwable, including the missing font provider, is reported to the
                    // callback, and the executor is shut down.
                    callback.onFailed(throwable);
                    executor.shutdown();
                }
                break;
            }
        }
    }

    /**
     * The parameter order is first, third, second, so the second argument lands in third and the
     * third in second; callers such as cases 4, 7, 9 and 12 rely on this swap.
     */
    public BackgroundTask(Object first, Object third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
