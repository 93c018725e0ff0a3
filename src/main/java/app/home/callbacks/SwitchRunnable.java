/*
 * Runs one of many unrelated callbacks, chosen by a kind code fixed at construction: home screen
 * updates, network and audio route checks, lock releases, player state updates, metrics reporting
 * and startup scheduling. owner and arg are cast to whatever each kind expects, so a mismatch
 * throws ClassCastException only when run is called. Some kinds chain into others. Kinds 10 and 12
 * start a named thread that runs kind 11 or 13 with the same flag, and kind 23 posts kind 24 on a
 * handler with the routed device. Kinds 0 to 28 have their own cases, and every other value takes
 * the default branch.
 */
package app.home.callbacks;

import P.S_2;
import R.c_2;
import P.U_2;

import W.f0;
import W.i0_2;
import W.k0_2;

import app.catalog.ApiClient;
import app.catalog.EntryCallback;
import app.catalog.TmdbHomeRepository;

import com.google.common.collect.ImmutableList;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    /**
     * Kind-14 constructor: the session goes into arg and the event into owner, matching the casts
     * in case 14.
     */
    public SwitchRunnable(W.D_2 session, V0.v_2 event) {
        kind = 14;
        arg = session;
        owner = event;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // pendingTask is cleared first, so the timeout counts as consumed even when the
                // player check below fails.
                HomeActivity activity = (HomeActivity) owner;
                activity.pendingTask = null;
                W.D_2 player = (W.D_2) arg;
                // Acts only if the timed-out player is still the activity's current player and E()
                // is not 3. Otherwise a newer preview, or a player returning 3, is left alone.
                if (player == activity.player && player.E() != 3) {
                    player.c0();
                    player.X(null);
                    ImmutableList emptyList = ImmutableList.of();
                    player.f0_2 = new c_2(emptyList);
                    activity.binding.previewPlayer.setVisibility(View.GONE);
                    activity.binding.previewImage.setVisibility(View.VISIBLE);
                    activity.binding.previewStatusText.setText(R.string.channel_preview_error);
                    MediaEntry entry = activity.previewEntry;
                    // A null preview entry is logged with an empty name.
                    HomeActivity.logPerformance("channel_preview_timeout", entry == null ? "" : entry.name(), activity.lastRequestTime);
                }

                return;
            }
            case 1: {
                HomeActivity activity = ((SearchTextWatcher) owner).activity;
                // homeMode takes precedence over continueMode, and arg is used as a catalog search
                // query only when neither is set.
                if (activity.homeMode) {
                    activity.refreshContent();
                } else if (activity.continueMode) {
                    activity.applyFilter((String) arg, true);
                } else {
                    activity.searchCatalog((String) arg);
                }

                return;
            }
            case 2: {
                ApiClient loader = (ApiClient) owner;
                SelectionBuilder builder = (SelectionBuilder) arg;
                // Once the loader is closed, the result is dropped and nothing in the activity is
                // changed.
                if (!loader.closed) {
                    HomeActivity activity = (HomeActivity) builder.selected;
                    activity.profileLoading = false;
                    activity.binding.accountProgress.setVisibility(View.GONE);
                    activity.binding.renewButton.setEnabled(true);
                    // With no account status yet, the error replaces the details inline. With a
                    // status already shown, the old details stay and a toast appears only when
                    // builder.built is set.
                    if (activity.accountStatus == null) {
                        activity.binding.accountDetailsLayout.setVisibility(View.GONE);
                        activity.binding.accountMessageText.setText(R.string.profile_error);
                        activity.binding.accountMessageText.setVisibility(View.VISIBLE);
                    } else if (builder.built) {
                        Toast.makeText(activity, R.string.profile_error, Toast.LENGTH_SHORT).show();
                    }
                }

                return;
            }
            case 3: {
                TmdbHomeRepository repository = (TmdbHomeRepository) owner;
                MediaEntryCallback callback = (MediaEntryCallback) arg;
                // Opens the entry only when repository.loading is false.
                if (!repository.loading) {
                    HomeActivity.openEntry(callback.activity, callback.entry);
                }

                return;
            }
            case 4: {
                TmdbHomeRepository repository = (TmdbHomeRepository) owner;
                HomeItemListener listener = (HomeItemListener) arg;
                if (!repository.loading) {
                    HomeActivity activity = listener.activity;
                    activity.getClass();
                    activity.configRequested = false;
                    // configRequested is cleared in every case, but the refresh happens only in
                    // home mode on the "home_overview" category.
                    if (activity.homeMode && "home_overview".equals(activity.categoryId)) {
                        activity.refreshContent();
                    }
                }

                return;
            }
            case 5: {
                ApiClient loader = (ApiClient) owner;
                EntryCallback callback = (EntryCallback) arg;
                if (!loader.closed) {
                    callback.onFailure();
                }

                return;
            }
            case 6: {
                Context context = (Context) owner;
                // The AudioManager is stored in the static field Q.h_2.g before e() is called on
                // arg.
                Q.h_2.g = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                ((S.g_2) arg).e();
                return;
            }
            case 7: {
                S.c_2 holder = (S.c_2) owner;
                Object prev = holder.f;
                Object current = ((W.s_2) arg).apply(prev);
                holder.f = current;
                S.b event = new S.b(holder, current, 1);
                S.D_2 thread = (S.D_2) holder.c;
                // The event is handed to thread.d only while the handler's looper thread is alive;
                // holder.f has already been updated either way.
                if (thread.a.getLooper().getThread().isAlive()) {
                    thread.d(event);
                }

                return;
            }
            case 8: {
                S.s_2 monitor = (S.s_2) owner;
                monitor.getClass();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // The receiver gets the monitor as its target, and case 9 reads the monitor back
                // from a DispatchReceiver owner.
                DispatchReceiver receiver = new DispatchReceiver(1, monitor);
                Context context = (Context) arg;
                context.registerReceiver(receiver, filter);
                return;
            }
            case 9: {
                S.s_2 monitor = (S.s_2) ((DispatchReceiver) owner).target;
                monitor.getClass();
                int network;
                Context context = (Context) arg;
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Classify the active network; failures and a missing service count as type 0.
                classify:
                {
                    if (cm != null) {
                        NetworkInfo info;
                        try {
                            info = cm.getActiveNetworkInfo();
                        } catch (SecurityException ignored) {
                            network = 0;
                            break classify;
                        }

                        // A network that is present but not connected yields 1, while a missing
                        // service or a SecurityException yields 0.
                        if (info != null && info.isConnected()) {
                            // Types 0, 4 and 5 are refined by subtype, types 1, 6 and 9 map
                            // directly, and any other connected type yields 8. For example, type 1
                            // gives 2, and type 0 with subtype 13 gives 5.
                            switch (info.getType()) {
                                default:
                                    network = 8;
                                    break;
                                case 0:
                                case 4:
                                case 5:
                                    switch (info.getSubtype()) {
                                        case 1:
                                        case 2:
                                            network = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            network = 4;
                                            break;
                                        case 13:
                                            network = 5;
                                            break;
                                        case 18:
                                            network = 2;
                                            break;
                                        case 20:
                                            // Subtype 20 yields 9 only from API 29; on older
                                            // releases it yields 0.
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                network = 9;
                                            } else {
                                                network = 0;
                                            }
                                            break;
                                        default:
                                            network = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    network = 2;
                                    break;
                                case 6:
                                    network = 5;
                                    break;
                                case 9:
                                    network = 7;
                            }
                        } else {
                            network = 1;
                        }
                    } else {
                        network = 0;
                    }
                }

                // From API 31, a result of 5 triggers a telephony callback registration on
                // monitor.a. When that succeeds, the method returns without calling monitor.c; a
                // RuntimeException falls through and reports 5.
                if (Build.VERSION.SDK_INT >= 31 && network == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        telephonyManager.getClass();
                        S.q_2 callback = new S.q_2(monitor);
                        telephonyManager.registerTelephonyCallback(monitor.a, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException ignored) {
                    }

                    network = 5;
                }

                monitor.c(network);
                return;
            }
            case 10: {
                app.playback.LockManager manager = ((S.K_2) owner).f;
                manager.getClass();
                AtomicBoolean event = (AtomicBoolean) arg;
                // A thread named for the lock runs the release only when the flag is set, and kind
                // 11 checks the flag again under the manager's monitor.
                if (event.get()) {
                    SwitchRunnable runnable = new SwitchRunnable(manager, 11, event);
                    (new Thread(runnable, "ExoPlayer:WakeLockManager")).start();
                }

                return;
            }
            case 11: {
                app.playback.LockManager manager = (app.playback.LockManager) owner;
                AtomicBoolean event = (AtomicBoolean) arg;
                // Holding the manager's monitor orders the release against other code synchronized
                // on the manager; a null lock is skipped.
                synchronized (manager) {
                    if (event.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) manager.lock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }

                    return;
                }
            }
            case 12: {
                app.playback.LockManager manager = ((S.K_2) owner).f;
                manager.getClass();
                AtomicBoolean event = (AtomicBoolean) arg;
                if (event.get()) {
                    SwitchRunnable runnable = new SwitchRunnable(manager, 13, event);
                    (new Thread(runnable, "ExoPlayer:WifiLockManager")).start();
                }

                return;
            }
            case 13: {
                app.playback.LockManager manager = (app.playback.LockManager) owner;
                AtomicBoolean event = (AtomicBoolean) arg;
                synchronized (manager) {
                    if (event.get()) {
                        // Same as case 11, except the lock field is cast to a WifiLock.
                        WifiManager.WifiLock wlock = (WifiManager.WifiLock) manager.lock;
                        if (wlock != null) {
                            wlock.release();
                        }
                    }

                    return;
                }
            }
            case 14: {
                W.D_2 session = (W.D_2) arg;
                V0.v_2 event = (V0.v_2) owner;
                // The pending count session.J is reduced by this update's count, and the update is
                // applied only when it reaches zero. For example, J 2 and c 1 leave 1 and nothing
                // is applied; a second update with c 1 brings J to 0.
                int remaining = session.J -= event.c;
                boolean samePosition = false;
                long positionMs = -9223372036854775807L;
                int windowIndex = -1;
                boolean positionDiscontinuity = false;
                // A flagged update records K and sets L even when it does not apply, and L stays
                // set until an update brings the count to zero.
                if (event.d) {
                    session.K = event.e;
                    session.L = true;
                }

                if (remaining == 0) {
                    U_2 oldTimeline = session.p0.a;
                    U_2 newTimeline = ((f0) event.f).a;
                    // Going from a non-empty to an empty timeline resets q0 to -1 and r0 to 0.
                    if (!oldTimeline.p() && newTimeline.p()) {
                        session.q0 = -1;
                        session.r0 = 0L;
                    }

                    if (!newTimeline.p()) {
                        List timelines = Arrays.asList(((k0_2) newTimeline).h);
                        // The new timeline must hold one entry per holder in session.p, and each
                        // holder then gets the entry with the same index.
                        androidx.emoji2.text.r_2.w(timelines.size() == session.p.size());

                        for (int i = 0; i < timelines.size(); ++i) {
                            W.A_2 periodHolder = (W.A_2) session.p.get(i);
                            periodHolder.b = (U_2) timelines.get(i);
                        }
                    }

                    if (session.L) {
                        boolean bothEmpty = ((f0) event.f).a.p() && session.p0.a.p();
                        boolean samePeriod = ((f0) event.f).b.equals(session.p0.b);
                        if (((f0) event.f).d == session.p0.s) {
                            samePosition = true;
                        }

                        // There is no discontinuity when both timelines are empty, or when both
                        // the period and the position match the current state.
                        if (bothEmpty || samePeriod && samePosition) {
                            positionDiscontinuity = false;
                        } else {
                            positionDiscontinuity = true;
                            windowIndex = session.v();
                            if (!newTimeline.p() && !((f0) event.f).b.b()) {
                                f0 update = (f0) event.f;
                                g0.C_2 periodId = update.b;
                                long updatePosition = update.d;
                                Object uid = periodId.a;
                                S_2 period = session.o;
                                newTimeline.g(uid, period);
                                // The update position is offset by period.e, which g fills in for
                                // the period uid; a position of 3000 with period.e 500 gives 3500.
                                // When the new timeline is empty or b() is true, the update
                                // position is used unchanged.
                                positionMs = updatePosition + period.e;
                            } else {
                                positionMs = ((f0) event.f).d;
                            }
                        }
                    }

                    // L is cleared before a0, so it covers one applied update only. Without a
                    // discontinuity, positionMs and windowIndex keep -9223372036854775807 and -1.
                    session.L = false;
                    session.a0((f0) event.f, 1, positionDiscontinuity, session.K, positionMs, windowIndex, false);
                }

                return;
            }
            case 15: {
                i0_2 message = (i0_2) arg;
                ((W.K_2) owner).getClass();
                try {
                    if (false) {
                        throw (W.k_2) null;
                    }
                    synchronized (message) {}
                    try {
                        // The finally block calls message.a(true) even when delivery throws.
                        message.a.d(message.c, message.d);
                    } finally {
                        message.a(true);
                    }
                    return;
                } catch (W.k_2 e) {
                    // A W.k_2 raised during delivery is logged under this tag and rethrown wrapped
                    // in a RuntimeException.
                    S.a_2.h("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 16: {
                TrackChangeEvent event = (TrackChangeEvent) arg;
                X.j_2 metricsListener = (X.j_2) owner;
                // Kinds 16 to 20 each pass their android.media.metrics object unchanged to the
                // report method of the same name on metricsListener.d.
                metricsListener.d.reportTrackChangeEvent(event);
                return;
            }
            case 17: {
                NetworkEvent event = (NetworkEvent) arg;
                X.j_2 metricsListener = (X.j_2) owner;
                metricsListener.d.reportNetworkEvent(event);
                return;
            }
            case 18: {
                PlaybackErrorEvent event = (PlaybackErrorEvent) arg;
                X.j_2 metricsListener = (X.j_2) owner;
                metricsListener.d.reportPlaybackErrorEvent(event);
                return;
            }
            case 19: {
                PlaybackMetrics metrics = (PlaybackMetrics) arg;
                X.j_2 metricsListener = (X.j_2) owner;
                metricsListener.d.reportPlaybackMetrics(metrics);
                return;
            }
            case 20: {
                PlaybackStateEvent event = (PlaybackStateEvent) arg;
                X.j_2 metricsListener = (X.j_2) owner;
                metricsListener.d.reportPlaybackStateEvent(event);
                return;
            }
            case 21: {
                Y.p_2 wrapper = (Y.p_2) owner;
                W.c_2 counters = (W.c_2) arg;
                wrapper.getClass();
                synchronized (counters) {}
                W.y_2 component = wrapper.c;
                X.e_2 analytics = component.g.s;
                // Reports event code 1013, using the time that K derives from analytics.j.e.
                analytics.N(analytics.K(analytics.j.e), 1013, new X.b(13));
                return;
            }
            case 22: {
                Y.p_2 wrapper = (Y.p_2) owner;
                wrapper.getClass();
                // Passes arg to LockManager.dispatch together with the session's F field.
                app.playback.LockManager.dispatch(wrapper.c.g.F, (W.b) arg);
                return;
            }
            case 23: {
                C1.c_2 holder = (C1.c_2) owner;
                holder.getClass();
                AudioDeviceInfo device = ((AudioRouting) arg).getRoutedDevice();
                // Posts kind 24 to holder.i only when a routed device exists.
                if (device != null) {
                    ((Handler) holder.i).post(new SwitchRunnable(holder, 24, device));
                }

                return;
            }
            case 24: {
                C1.c_2 holder = (C1.c_2) owner;
                // Skipped when holder.j is null or no bridge is found.
                if ((Y.w_2) holder.j != null) {
                    Y.e_2 bridge = ((Y.B_2) ((B.d_2) holder.h).h).i;
                    if (bridge != null) {
                        AudioDeviceInfo info = (AudioDeviceInfo) arg;
                        // A device equal to the one already stored in bridge.i is ignored, so the
                        // rebuild runs only when the routed device changes.
                        if (!info.equals(bridge.i)) {
                            bridge.i = info;
                            P.d_2 audioInfo = bridge.j;
                            List codecs = bridge.a();
                            IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                            Context context = bridge.a;
                            // Registering a null receiver returns the current sticky HDMI audio
                            // plug intent, or null if there is none, and leaves no receiver
                            // registered.
                            Intent intent = context.registerReceiver(null, filter);
                            bridge.b(Y.b.b(context, intent, audioInfo, info, codecs));
                        }
                    }
                }

                return;
            }
            case 25: {
                PlayerView view = (PlayerView) owner;
                PlayerView.a(view, (Bitmap) arg);
                return;
            }
            case 26: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) owner;
                initializer.getClass();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    Looper looper = Looper.getMainLooper();
                    // From API 28 the handler comes from Z0.i_2.a; earlier releases build a plain
                    // Handler on the main looper.
                    handler = Z0.i_2.a(looper);
                } else {
                    Looper looper = Looper.getMainLooper();
                    handler = new Handler(looper);
                }

                // Math.max(1000, 1) is 1000, so the random part is 0 to 999 ms and the task runs
                // 5000 to 5999 ms after posting. For example, a draw of 250 gives 5250 ms.
                int delay = (new Random()).nextInt(Math.max(1000, 1));
                Context context = (Context) arg;
                handler.postDelayed(new Z0.f(context, 0), delay + 5000);
                return;
            }
            case 27: {
                a0.q_2 capabilityHandler = (a0.q_2) owner;
                B.d_2 uiHandler = capabilityHandler.i;
                a0.j_2 acquireInfo = (a0.j_2) arg;
                a0.k_2 uiState = (a0.k_2) uiHandler.h;
                HashMap stateMap = uiState.h.j;
                Uri uri = acquireInfo.m;
                b0.c_2 state = (b0.c_2) stateMap.get(uri);
                // Nothing happens when no state is stored for the uri.
                if (state != null) {
                    b0.c_2.b(state, uri, true);
                }

                return;
            }
            case 28: {
                b0.b popupPlayWrapper = (b0.b) owner;
                // p is cleared before c is called with the uri.
                popupPlayWrapper.p = false;
                popupPlayWrapper.c((Uri) arg);
                return;
            }
            // Every kind outside 0 to 28 lands here. latchHolder.b() and the task both run while
            // latchHolder.a is held.
            default: {
                d0.d_2 popupPlayWrapper = (d0.d_2) owner;
                popupPlayWrapper.i.v();
                d0.h_2 latchHolder = popupPlayWrapper.h;
                d0.q_2 task = (d0.q_2) arg;
                synchronized (latchHolder.a) {
                    latchHolder.b();
                    task.run();
                }
            }
        }
    }

    /**
     * General constructor: kind selects the case in run, and owner and arg must have the types
     * that case casts them to.
     */
    public SwitchRunnable(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Assigns owner, arg and kind the same way as the three-argument constructor.
     */
    public SwitchRunnable(Object owner, Object arg, Exception error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }
}
