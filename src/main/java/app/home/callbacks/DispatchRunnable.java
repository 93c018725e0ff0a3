/*
 * Runs one of many short deferred jobs, chosen by taskId, against a target whose type each case
 * casts to. Instances are built to be posted, as DetailsCallback does through a view's post, so
 * the job runs later on whichever thread handles that post. The jobs include focusing the first
 * episode card, retrying playback, deleting a repository store, unregistering a receiver, tracking
 * network type and country, updating the audio session id, sending analytics events, releasing
 * surfaces, loading the emoji font, dispatching lifecycle events and recreating an activity.
 * taskId and target type must match: a wrong pairing surfaces only when run casts, as a
 * ClassCastException. Ids outside 0 to 28 fall to the default case.
 */
package app.home.callbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsDispatcher;
import app.analytics.MetricArg;
import app.analytics.ThreadArg;
import app.emoji.MetadataRepoLoaderCallback;
import audio.AudioManagerCompat;
import app.audio.PlaybackCallbackHolder;
import app.base.CodeArg;
import app.base.ViewModelController;
import app.catalog.MediaSourceWrapper;
import app.catalog.TmdbHomeRepository;
import app.checks.NullChecks;
import app.compat.ActivityBase;
import app.compat.MenuHelper;
import app.feed.FeedLoader;
import app.feed.PlaybackWatchdog;
import app.feed.PlayerState;
import app.files.FontFileReader;
import app.fontinfo.FontFetchResult;
import app.fonts.FontRequestConfig;
import app.holders.ViewHolderRelease;
import app.messages.MessageRunnable;
import app.network.NetworkStateTracker;
import app.network.SampleQueue;
import app.network.TelephonyListenerHolder;
import app.player.PlaybackSession;
import app.player.PlayerHolder;
import app.player.SurfaceRendererHolder;
import app.playerview.PlayerRenderer;
import app.playerview.PlayerView2;
import app.playback.EventQueue;
import app.playback.HandlerThreadHolder;
import app.playback.VolumeStateHolder;
import app.playback.VolumeUpdate;
import app.playback.WeakCountryListener;
import app.recreate.ActivityCompatReflection;
import app.recreate.ActivityLifecycleHelper;
import app.resources.ResourceReleaser;
import app.surface.SurfaceHolderCleaner;
import app.sync.CountDownLatchHolder;
import app.typeface.TypefaceBuilder;
import app.video.ChildHolder;
import app.video.PendingCounter;
import app.video.VsyncCallback;
import app.view.EmojiMetadataHolder;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import xyz.lorbedor.vizziongood.DetailsActivity;
import xyz.lorbedor.vizziongood.PlayerActivity;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch case in run; being final, it never changes after construction.
     */
    public final int taskId;
    /**
     * Each case casts this to the type that case expects, so its runtime class must agree with
     * taskId.
     */
    public final Object target;

    public DispatchRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Fixed to task 8 with a PlayerHolder target; the int argument is not used.
     */
    public DispatchRunnable(PlayerHolder holder, int dummy) {
        this.taskId = 8;
        this.target = holder;
    }

    /**
     * Fetches the emoji font, builds a typeface and metadata from it, and reports the outcome to
     * the callback held in loader.h; loader.d is the monitor guarding that callback.
     */
    private final void loadEmojiTypeface() {
        androidx.emoji2.text.p_2 loader = (androidx.emoji2.text.p_2) this.target;
        synchronized (loader.d) {
            // With no callback registered, the fetch is skipped entirely.
            if (loader.h == null) {
                return;
            }
        }

        try {
            FontFetchResult fetchResult = loader.d();
            int resultCode = fetchResult.statusCode;
            if (resultCode == 2) {
                synchronized (loader.d) {
                }
            }
            // Any non-zero status, 2 included, ends here; the throw is caught below and handed to
            // onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadataHolder metadata;
            try {
                // Each beginSection is paired with an endSection in a finally block, so the trace
                // stays balanced even when building fails.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

                FontRequestConfig config = loader.c;
                // getClass() here only forces a NullPointerException when the config is null.
                config.getClass();

                Typeface enhanceTypeFace = TypefaceBuilder.impl.build(loader.a, new FontFetchResult[]{ fetchResult }, 0);

                MappedByteBuffer byteBuffer = FontFileReader.mapFile(loader.a, fetchResult.uri);
                // Both the typeface and the mapped font file are needed; either being null becomes
                // a failure reported through onFailed.
                if (byteBuffer == null || enhanceTypeFace == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadataHolder(enhanceTypeFace, androidx.emoji2.text.r_2.c0(byteBuffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }

            // The callback is read again under the lock, so one cleared since the first check
            // receives nothing.
            synchronized (loader.d) {
                MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }

            // loader.b() runs after the callback on the success path and on the failure path
            // alike.
            loader.b();
        } catch (Throwable error) {
            synchronized (loader.d) {
                MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }

            loader.b();
        }

    }

    /**
     * Counts down a shared latch under its lock. Example: a count of 2 becomes 1 on the first run
     * and 0 on the second, which calls onZero; a further run while released is still false drops
     * it to -1 and calls fail.
     */
    private final void decrementLatch() {
        CountDownLatchHolder latch = (CountDownLatchHolder) this.target;
        synchronized (latch.lock) {
            // Once released is set, runs change nothing.
            if (latch.released) {
                return;
            }

            --latch.count;
            if (latch.count > 0L) {
                return;
            }

            if (latch.count < 0L) {
                latch.fail(new IllegalStateException());
            } else {
                latch.onZero();
            }
        }
    }


    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                // When the layout manager's q(0) returns null, focus is left unchanged.
                View firstItem = ((RecyclerView) detailsActivity.views.listView).getLayoutManager().q(0);
                if (firstItem != null) {
                    firstItem.requestFocus();
                }
                break;
            }
            // Same focus step as case 0, reached through a DetailsCallback, which posts this after
            // filling the episode rail.
            case 1: {
                DetailsCallback detailsCallback = (DetailsCallback) this.target;
                DetailsActivity detailsActivity = detailsCallback.activity;
                View firstItem = ((RecyclerView) detailsActivity.views.listView).getLayoutManager().q(0);
                if (firstItem != null) {
                    firstItem.requestFocus();
                }
                break;
            }
            // The target is a PlayerEventListener whose own target field must hold the
            // PlayerActivity.
            case 2: {
                PlayerEventListener holderWrapper = (PlayerEventListener) this.target;
                PlayerActivity playerActivity = (PlayerActivity) holderWrapper.target;
                PlaybackSession playbackSession = playerActivity.player;
                // The network retry: the player is prepared again, then plays. Both calls are
                // skipped when there is no session.
                if (playbackSession != null) {
                    playerActivity.player.N();
                    playerActivity.player.h();
                }
                break;
            }
            case 3: {
                // The repository's store field must hold a File, which is passed to
                // deleteRecursively.
                TmdbHomeRepository repository = (TmdbHomeRepository) this.target;
                TmdbHomeRepository.deleteRecursively((File) repository.store);
                break;
            }
            case 4: {
                // The wrapper's target must be a Context and its handler a PlaybackCallbackHolder
                // receiver; unregistering a receiver that is not registered makes Android throw
                // IllegalArgumentException.
                MediaSourceWrapper mediaSrcHolder = (MediaSourceWrapper) this.target;
                ((Context) mediaSrcHolder.target).unregisterReceiver((PlaybackCallbackHolder) mediaSrcHolder.handler);
                break;
            }
            case 5: {
                PlaybackCallbackHolder callbackHolder = (PlaybackCallbackHolder) this.target;
                // The session mode changes only while the holder's options are enabled.
                if (callbackHolder.options.enabled) {
                    callbackHolder.player.session.setMode(3, false);
                }
                break;
            }
            case 6: {
                // The holder is reached through a weak reference; once it has been collected, the
                // job does nothing.
                WeakCountryListener listener = (WeakCountryListener) this.target;
                TelephonyListenerHolder telephonyHolder = (TelephonyListenerHolder) listener.ref.get();
                if (telephonyHolder != null) {
                    int newType = listener.source.currentType();
                    NetworkStateTracker tracker = telephonyHolder.tracker;
                    // All tracker fields are read and written under the tracker's monitor.
                    synchronized (tracker) {
                        // An update happens only when lastType is 0 or forceUpdate is set, and
                        // then only if the type changed or no country code is known yet.
                        if ((tracker.lastType == 0 || tracker.forceUpdate) && (tracker.lastType != newType || tracker.countryCode == null)) {
                            tracker.lastType = newType;
                            // Types 0, 1 and 8 are recorded in lastType but skip the country
                            // lookup, report and reset below.
                            if (newType != 1 && newType != 0 && newType != 8) {
                                // The country is looked up once and then kept; the network's ISO
                                // code is preferred, and the default locale's country is used when
                                // that code is empty, unavailable or there is no context.
                                if (tracker.countryCode == null) {
                                    Context ctx = tracker.context;
                                    String countryCode;
                                    if (ctx != null) {
                                        String networkCountry;
                                        TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
                                        if (tm != null && !TextUtils.isEmpty(networkCountry = tm.getNetworkCountryIso())) {
                                            countryCode = androidx.emoji2.text.r_2.l0(networkCountry);
                                        } else {
                                            countryCode = androidx.emoji2.text.r_2.l0(Locale.getDefault().getCountry());
                                        }
                                    } else {
                                        countryCode = androidx.emoji2.text.r_2.l0(Locale.getDefault().getCountry());
                                    }
                                    tracker.countryCode = countryCode;
                                }
                                tracker.currentKind = tracker.kindFor(newType);
                                // tracker.clock is only null-checked; the time itself comes
                                // straight from SystemClock.elapsedRealtime.
                                tracker.clock.getClass();
                                long nowElapsed = SystemClock.elapsedRealtime();
                                // The reported interval is 0 on the first update and afterwards
                                // the gap since the last one; for example, lastElapsed 10000 and
                                // now 12500 give 2500.
                                int delta = tracker.updateCount > 0 ? (int)(nowElapsed - tracker.lastElapsed) : 0;
                                tracker.report(delta, tracker.accumulated, tracker.currentKind);
                                // After reporting, the tracker starts a fresh window: the time is
                                // stamped, the counters are zeroed and the sample queue is
                                // emptied, with its head reset to -1.
                                tracker.lastElapsed = nowElapsed;
                                tracker.accumulated = 0L;
                                tracker.pendingMs = 0L;
                                tracker.lastUpdate = 0L;
                                SampleQueue queue = tracker.queue;
                                queue.items.clear();
                                queue.head = -1;
                                queue.size = 0;
                                queue.sum = 0;
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                PlaybackSession session = (PlaybackSession) this.target;
                session.getClass();
                // generateAudioSessionId returns -1 on error, which is stored as 0 instead.
                int audioSessionId = AudioManagerCompat.getAudioManager(session.context).generateAudioSessionId();
                if (audioSessionId == -1) {
                    audioSessionId = 0;
                }

                VolumeStateHolder volumeState = session.volumeState;
                volumeState.getClass();
                Looper looper = Looper.myLooper();
                Object currentId;
                // The id compared against depends on the calling thread: primaryId on the primary
                // handler's looper, secondaryId otherwise.
                if (looper == ((HandlerThreadHolder) volumeState.primary).handler.getLooper()) {
                    currentId = volumeState.primaryId;
                } else {
                    androidx.emoji2.text.r_2.w(looper == ((HandlerThreadHolder) volumeState.secondary).handler.getLooper());
                    currentId = volumeState.secondaryId;
                }

                // On a change, the new id is written to secondaryId whichever id was read, and the
                // VolumeUpdate is posted only while the primary handler's thread is alive, so a
                // stopped thread is never handed it.
                if (((Integer) currentId).intValue() != audioSessionId) {
                    Integer newId = audioSessionId;
                    volumeState.secondaryId = newId;
                    VolumeUpdate volumeUpdate = new VolumeUpdate(volumeState, newId, 0);
                    HandlerThreadHolder reportHandler = (HandlerThreadHolder) volumeState.primary;
                    if (reportHandler.handler.getLooper().getThread().isAlive()) {
                        reportHandler.post(volumeUpdate);
                    }

                    // Both setVolumeOn calls use the same new id, and neither runs when the id is
                    // unchanged.
                    session.setVolumeOn(1, 10, audioSessionId);
                    session.setVolumeOn(2, 10, audioSessionId);
                }
                break;
            }
            case 8: {
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                AnalyticsDispatcher analyticsDispatcher = playerHolder.analytics;

                // Reached through the PlayerHolder constructor; it sends event 1034 built from a
                // fresh snapshot.
                analyticsDispatcher.dispatch(analyticsDispatcher.snapshot(), 1034, new CodeArg(26));
                break;
            }
            case 9: {
                AnalyticsDispatcher analyticsDispatcher = (AnalyticsDispatcher) this.target;
                // The event is dispatched before the timer is flushed.
                analyticsDispatcher.dispatch(analyticsDispatcher.snapshot(), 1028, new MetricArg(7));
                analyticsDispatcher.timer.flush();
                break;
            }
            case 10: {
                FeedLoader feedLoader = (FeedLoader) this.target;
                feedLoader.refresh();
                break;
            }
            case 11: {
                EventQueue eventQueue = (EventQueue) this.target;
                eventQueue.getClass();
                // The event is sent only on the queue's own thread; a run on any other thread
                // drops it silently.
                if (Thread.currentThread() == eventQueue.thread) {
                    eventQueue.sendEvent(-1, new ThreadArg(3));
                }
                break;
            }

            case 12: {
                PlaybackWatchdog watchdog = (PlaybackWatchdog)this.target;
                // The threshold is 300000 ms, five minutes: at 299999 nothing happens, while at
                // 300000 or more the state is marked stalled and the count restarts from 0.
                if (watchdog.elapsedMs >= 300000L) {
                    ((PlayerState)watchdog.stateRef.state).stalled = true;
                    watchdog.elapsedMs = 0L;
                }
                break;
            }

            case 13: {
                ((PlayerView2) this.target).setControllerVisible(false);
                break;
            }
            case 14: {
                PlayerRenderer renderer = (PlayerRenderer) this.target;
                renderer.redraw();
                break;
            }
            case 15: {
                ((PlayerView)this.target).invalidate();
                break;
            }
            case 16: {
                ((ViewModelController)this.target).refreshVisibility();
                break;
            }
            case 17: {
                ((ActivityBase)this.target).invalidateOptionsMenu();
                break;
            }
            case 18: {
                androidx.activity.j_2 runnableHolder = (androidx.activity.j_2) this.target;
                // The stored runnable runs at most once per setting, and the field is cleared only
                // after run returns, so one that throws stays in place.
                Runnable runnable = runnableHolder.h;
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.h = null;
                }
                break;
            }

            case 19: {
                MenuHelper menuHelper = (MenuHelper) this.target;
                MenuHelper.refreshMenu(menuHelper);
                break;
            }
            case 20: {
                loadEmojiTypeface();
                break;
            }

            case 21: {
                androidx.lifecycle.x_2 owner = (androidx.lifecycle.x_2) this.target;
                NullChecks.requireNonNull(owner, "this$0");
                int resumedCount = owner.h;
                androidx.lifecycle.s_2 registry = owner.l;
                // ON_PAUSE is dispatched when owner.h is 0, and that branch sets owner.i, which
                // the ON_STOP step also requires along with owner.g being 0.
                if (resumedCount == 0) {
                    owner.i = true;
                    registry.d(androidx.lifecycle.k_2.ON_PAUSE);
                }
                if (owner.g == 0 && owner.i) {
                    registry.d(androidx.lifecycle.k_2.ON_STOP);
                    owner.j = true;
                }
                break;
            }

            case 22:
                decrementLatch();
                break;
            case 23: {
                ResourceReleaser releaser = (ResourceReleaser) this.target;
                releaser.release();
                break;
            }
            case 24: {
                ChildHolder childHolder = (ChildHolder) this.target;
                childHolder.releaser.release();
                break;
            }
            case 25: {
                PendingCounter counter = (PendingCounter) this.target;
                --counter.count;
                break;
            }
            case 26: {
                VsyncCallback vsyncCallback = (VsyncCallback) this.target;
                // The callback posts itself back to its choreographer, so each run queues it again
                // for a later frame.
                vsyncCallback.choreographer.postVsyncCallback(vsyncCallback);
                break;
            }
            case 27: {
                SurfaceHolderCleaner holderCleaner = (SurfaceHolderCleaner)this.target;
                Surface surface = holderCleaner.surface;
                // Renderers are detached from the surface before it is released; the loop walks a
                // copy-on-write snapshot, so listeners added meanwhile are not visited.
                if (surface != null) {
                    for (SurfaceRendererHolder renderer : (CopyOnWriteArrayList<SurfaceRendererHolder>) holderCleaner.listeners) {
                        renderer.renderer.setSurface(null);
                    }
                }

                SurfaceTexture texture = holderCleaner.texture;
                if (texture != null) {
                    texture.release();
                }

                if (surface != null) {
                    surface.release();
                }

                // Clearing both fields leaves a second run with nothing to release.
                holderCleaner.texture = null;
                holderCleaner.surface = null;
                break;
            }
            case 28: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    break;
                }

                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 on, plain recreate() is used directly.
                if (sdkInt >= 28) {
                    activity.recreate();
                } else {
                    boolean isOreo = sdkInt == 26 || sdkInt == 27;

                    Method relaunchMethod = ActivityCompatReflection.relaunchMethod;
                    // The reflective path is tried only when relaunchMethodA or relaunchMethodB
                    // exists and, on API 26 and 27, relaunchMethod as well.
                    if ((!isOreo || relaunchMethod != null) && (ActivityCompatReflection.relaunchMethodB != null || ActivityCompatReflection.relaunchMethodA != null)) {
                        try {
                            Object token = ActivityCompatReflection.tokenField.get(activity);
                            // A null token or main thread object falls through to the plain
                            // recreate at the end.
                            if (token != null) {
                                Object mainThread = ActivityCompatReflection.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    ActivityLifecycleHelper callbacks = new ActivityLifecycleHelper(activity);
                                    // Lifecycle callbacks are registered before relaunching, and a
                                    // MessageRunnable is posted both before the relaunch attempt
                                    // and, from the finally block, after it.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = ActivityCompatReflection.mainHandler;
                                    handler.post(new MessageRunnable(callbacks, 2, token));

                                    boolean relaunchDirectly = sdkInt == 26 || sdkInt == 27;

                                    try {
                                        if (relaunchDirectly) {
                                            // The nine arguments are the activity token followed
                                            // by nulls, a zero and false values; only API 26 and
                                            // 27 take this branch.
                                            Integer configChanges = 0;
                                            Boolean no = Boolean.FALSE;
                                            Object[] args = new Object[9];
                                            args[0] = token;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = configChanges;
                                            args[4] = no;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = no;
                                            args[8] = no;
                                            relaunchMethod.invoke(mainThread, args);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new MessageRunnable(application, 3, callbacks));
                                    }
                                    // Returning skips the trailing recreate; if anything above
                                    // throws, the catch sends control there instead, so a failed
                                    // invoke still ends in a plain recreate after the finally
                                    // block posts.
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                            // falls back to a plain recreate below
                        }
                    }

                    activity.recreate();
                }
                break;
            }
            // Any taskId not listed expects a ViewHolderRelease; the cast and getClass() fail only
            // on a wrong or null target.
            default: {
                ((ViewHolderRelease) this.target).getClass();
                break;
            }
        }

    }
}
