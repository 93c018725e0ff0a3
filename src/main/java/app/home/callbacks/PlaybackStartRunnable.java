/*
 * Mode 0 starts a channel preview for one entry, but only when previews are enabled. It cancels
 * the earlier preview and pending task, shows the loading UI, and clears every media source from
 * the player while rebuilding its shuffle order and playback position. It then queues the entry's
 * stream as the only item and posts a task to run 8000 ms later. Any other mode only asks the
 * activity to queue a fetch for the entry. The removal block changes the player's source list,
 * shuffle order and playback info together, so a change to one part must keep the others
 * consistent with it.
 */
package app.home.callbacks;

import P.T_2;
import R.c_2;
import P.U_2;

import W.f0;
import W.k0_2;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import g0.g0_2;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import api.PanelUrls;
import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class PlaybackStartRunnable implements Runnable {
    public final int mode;
    public final HomeActivity activity;
    public final MediaEntry entry;

    public PlaybackStartRunnable(HomeActivity activity, MediaEntry entry, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                HomeActivity activity = this.activity;
                // previewRunnable is cleared before the enabled check, so it is null after this
                // run whether or not a preview starts.
                activity.previewRunnable = null;
                if (activity.isPreviewEnabled()) {
                    activity.cancelPreview();
                    activity.cancelPendingTask();
                    MediaEntry entry = this.entry;
                    activity.previewEntry = entry;
                    // The start time uses elapsedRealtime, a monotonic clock that wall-clock
                    // changes do not affect.
                    activity.lastRequestTime = SystemClock.elapsedRealtime();
                    activity.binding.previewTitleText.setText(entry.name());
                    activity.binding.previewStatusText.setText(R.string.channel_preview_loading);
                    activity.binding.previewProgress.setVisibility(View.VISIBLE);
                    activity.binding.previewImage.setVisibility(View.VISIBLE);

                    W.D_2 player = activity.createPlayer();
                    player.c0();
                    player.X(null);
                    ImmutableList emptyList = ImmutableList.of();
                    player.f0_2 = new c_2(emptyList);
                    player.c0();

                    // Remove every queued media source from the player
                    ArrayList mediaSources = player.p;
                    int size = mediaSources.size();
                    // Math.min with Integer.MAX_VALUE always gives size, so count covers every
                    // source.
                    int count = Math.min(Integer.MAX_VALUE, size);
                    if (size > 0 && count != 0) {
                        f0 state = player.p0;
                        int windowIndex = player.B(state);
                        long contentPosition = player.s(state);
                        player.J++;
                        // Removing from the last index down keeps the lower indices valid while
                        // the list shrinks.
                        for (int index = count - 1; index >= 0; index--) {
                            mediaSources.remove(index);
                        }

                        g0_2 shuffleOrder = player.Q;
                        int[] shuffled = shuffleOrder.b;
                        // The new shuffle array drops every value below count and shifts higher
                        // values down by count, while negative values are kept. For example, with
                        // count 2, {1, 0} becomes an empty array. Its length is the old length
                        // minus count.
                        int[] newShuffled = new int[shuffled.length - count];
                        int removed = 0;
                        for (int index = 0; index < shuffled.length; index++) {
                            int value = shuffled[index];
                            if (value >= 0 && value < count) {
                                removed++;
                            } else {
                                int target = index - removed;
                                if (value >= 0) {
                                    value -= count;
                                }
                                newShuffled[target] = value;
                            }
                        }
                        // The new order's generator is seeded from the old one, so the shuffle
                        // stays reproducible from the first seed.
                        long seed = shuffleOrder.a.nextLong();
                        Random random = new Random(seed);
                        player.Q = new g0_2(newShuffled, random);

                        ArrayList remaining = player.p;
                        g0_2 newShuffleOrder = player.Q;
                        k0_2 timeline = new k0_2(remaining, newShuffleOrder);
                        U_2 previousTimeline = state.a;
                        Pair periodPosition;
                        // When both timelines have content, the old period position is carried
                        // over. If timeline.b returns -1 for its period uid, the position is
                        // rebuilt from the index W.K_2.T returns, or from index -1 when that is
                        // also -1.
                        if (!previousTimeline.p() && !timeline.p()) {
                            long positionUs = S.H_2.M(contentPosition);
                            periodPosition = previousTimeline.i((T_2) player.a, player.o, windowIndex, positionUs);
                            Object periodUid = periodPosition.first;
                            if (timeline.b(periodUid) == -1) {
                                int repeatMode = player.H;
                                boolean shuffleMode = player.I;
                                int newWindowIndex = W.K_2.T((T_2) player.a, player.o, repeatMode, shuffleMode, periodUid, previousTimeline, timeline);
                                if (newWindowIndex != -1) {
                                    T_2 window = (T_2) player.a;
                                    timeline.m(newWindowIndex, window, 0L);
                                    periodPosition = player.L(timeline, newWindowIndex, S.H_2.Y(window.l));
                                } else {
                                    periodPosition = player.L(timeline, -1, -9223372036854775807L);
                                }
                            }
                        } else {
                            long unset = -9223372036854775807L;
                            // If either timeline is empty: when the new one just became empty, the
                            // index is -1 and the position is the value in unset. Otherwise, for
                            // example when both are empty, the old window index and content
                            // position are kept.
                            boolean becameEmpty = !previousTimeline.p() && timeline.p();
                            periodPosition = player.L(timeline, becameEmpty ? -1 : windowIndex, !becameEmpty ? contentPosition : unset);
                        }

                        f0 newPlaybackInfo = player.K(state, timeline, periodPosition);
                        int playbackState = newPlaybackInfo.e;
                        // When the new info is in neither state 1 nor state 4 and the old current
                        // window was among the removed ones, its state is forced to 4 if W.K_2.T
                        // returns -1.
                        if (playbackState != 1 && playbackState != 4 && windowIndex >= 0 && windowIndex < count) {
                            Object oldPeriodUid = state.b.a;
                            int repeatMode = player.H;
                            boolean shuffleMode = player.I;
                            if (W.K_2.T((T_2) player.a, player.o, repeatMode, shuffleMode, oldPeriodUid, previousTimeline, timeline) == -1) {
                                newPlaybackInfo = W.D_2.J(newPlaybackInfo, 4);
                            }
                        }

                        g0_2 currentShuffleOrder = player.Q;
                        S.D_2 handler = player.l.n;
                        handler.getClass();
                        S.C_2 message = S.D_2.c();
                        // Message 20 carries 0 and count as its two int arguments and the current
                        // shuffle order as its object.
                        message.a = handler.a.obtainMessage(20, 0, count, currentShuffleOrder);
                        message.b();
                        // The third argument is true only when the current period uid differs from
                        // the one the player held before.
                        player.a0(newPlaybackInfo, 0, !newPlaybackInfo.b.a.equals(player.p0.b.a), 4, player.y(newPlaybackInfo), -1, false);
                    }

                    // Queue the entry's stream as the only item and start preparing it
                    String url = PanelUrls.streamUrl(activity.credentials, entry);
                    P.s_2 clippingBuilder = new P.s_2();
                    List emptyKeys = Collections.EMPTY_LIST;
                    ImmutableList subtitles = ImmutableList.of();
                    P.v_2 liveBuilder = new P.v_2();
                    P.y_2 requestMetadata = P.y_2.a;
                    Uri uri;
                    if (url == null) {
                        uri = null;
                    } else {
                        uri = Uri.parse(url);
                    }
                    // A null stream URL yields a media item with no local configuration, so there
                    // is no URI to load.
                    P.x_2 localConfig = uri != null ? new P.x_2(uri, null, null, emptyKeys, subtitles, -9223372036854775807L) : null;
                    P.u_2 clipping = new P.u_2(clippingBuilder);
                    P.w_2 liveConfig = new P.w_2(liveBuilder);
                    P.D_2 metadata = P.D_2.B;
                    ImmutableList mediaItems = ImmutableList.of(new P.A_2("", clipping, localConfig, liveConfig, metadata, requestMetadata));
                    player.c0();
                    ArrayList sources = player.p(mediaItems);
                    player.c0();
                    player.S(sources, -1, -9223372036854775807L, true);
                    player.N();
                    player.h();

                    // The same SwitchRunnable is both stored in pendingTask and posted, so the
                    // stored reference names the exact task queued on mainHandler.
                    SwitchRunnable timeout = activity.pendingTask = new SwitchRunnable(activity, 0, player);
                    activity.mainHandler.postDelayed(timeout, 8000L);
                }
                return;
            }
            default: {
                this.activity.queueEntryFetch(this.entry, true);
                return;
            }
        }
    }
}
