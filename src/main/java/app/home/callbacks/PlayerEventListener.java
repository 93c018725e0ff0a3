/*
 * Player event listener that acts only when kind is 0, with target as a PlayerActivity, except for
 * o(), which acts only for other kinds, with target as an S.z_2. For kind 0 it keeps the activity
 * in step with playback. H() and d() refresh the controls, and d() also resets the retry count on
 * state 3 and saves the position on state 4. g() retries three error codes up to twice with a
 * growing delay before showing a message. j() updates the current queue index and title, and s()
 * logs the first frame.
 */
package app.home.callbacks;

import P.M_2;
import R.c_2;
import P.N_2;
import P.Z_2;
import P.b0_2;
import P.f0;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.common.collect.ImmutableList;

import xyz.lorbedor.vizziongood.PlayerActivity;
import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.MediaEntry;

public final class PlayerEventListener implements M_2 {
    /**
     * A kind of 0 selects the PlayerActivity handlers, and o() casts target to S.z_2 for any other
     * value, so target's type must match kind.
     */
    public final int kind;
    public final Object target;

    public PlayerEventListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private void onCues(c_2 list2) {
    }

    private void onMetadata(ImmutableList list) {
    }

    private void onCueGroup(c_2 list2) {
    }

    private void onMetadataList(ImmutableList list2) {
    }

    private void onPlaybackParametersChanged(P.L_2 parameters) {
    }

    private void onSkipSilenceChanged(boolean z) {
    }

    private void onIsPlayingChanged(boolean z) {
    }

    private void onLoadingChanged(boolean z) {
    }

    private void onMediaItemTransition(P.A_2 item, int i) {
    }

    private void onPlayerErrorFallback(P.D_2 d) {
    }

    private void onPlayerErrorDetail(P.D_2 d) {
    }

    private void onMetadataEntry(P.F_2 metadata) {
    }

    private void onMetadataEntries(P.F_2 metadata) {
    }

    private void onVolumeState(int i, boolean z) {
    }

    private void onVolumeStateChanged(int i, boolean z) {
    }

    private void onMediaMetadataChanged(P.J_2 metadata) {
    }

    private void onPlaylistMetadataChanged(P.J_2 metadata) {
    }

    private void onRepeatModeChanged(int i) {
    }

    private void onShuffleModeChanged(int i) {
    }

    private void onPlaybackSuppressionReasonChanged(int i) {
    }

    private void onPlayerErrorInfo(P.I_2 error) {
    }

    private void onPlayerErrorDetailInfo(P.I_2 error) {
    }

    private void onPlayerErrorCause(P.I_2 error) {
    }

    private void onPlayWhenReadyReason(int i, boolean z) {
    }

    private void onStateValue(int i) {
    }

    private void onPlayWhenReadyState(int i, boolean z) {
    }

    private void onStateValueChanged(int i) {
    }

    private void onPositionDiscontinuityDetail(int i, N_2 oldPosition, N_2 newPosition) {
    }

    private void onPositionDiscontinuityInfo(int i, N_2 oldPosition, N_2 newPosition) {
    }

    private void onSeekProcessed() {
    }

    private void onVideoSizeChanged(int i) {
    }

    private void onSurfaceSizeChanged(int i) {
    }

    private void onCommandsChanged(P.K_2 commands) {
    }

    private void onSkipSilenceEnabled(boolean z) {
    }

    private void onAudioSessionChanged(boolean z) {
    }

    private void onVolumeChanged(boolean z) {
    }

    private void onDeviceVolumeChanged(boolean z) {
    }

    private void onDeviceInfoChanged(int i, int i2) {
    }

    private void onTrackSelectionChanged(int i, int i2) {
    }

    private void onTimelineChanged(int i) {
    }

    private void onCommandsUpdate(P.K_2 commands) {
    }

    private void onTracksChanged(int i) {
    }

    private void onAvailableCommandsChanged(Z_2 parameters) {
    }

    private void onEvents(Z_2 parameters) {
    }

    private void onPlaybackSpeedChanged(b0_2 tracks) {
    }

    private void onPlaybackSpeedListChanged(b0_2 tracks) {
    }

    private void onTrackSelectionParameters(f0 size) {
    }

    private void onTrackSelectionParametersChanged(f0 size) {
    }

    private void onVolumeLevel(float f) {
    }

    private void onSpeedLevel(float f) {
    }

    @Override
    public void B(int i, boolean z) {
        switch (kind) {
            default:
        }
    }


    @Override
    public void C(b0_2 tracks) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void D(float f2) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void F(P.D_2 d) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void G(int i) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void H(boolean z) {
        switch (kind) {
            // Kind 0 refreshes the controls whatever the boolean says.
            case 0:
                ((PlayerActivity) target).updateControls();
                return;
            default:
                return;
        }
    }

    @Override
    public void a(f0 size) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void b(int i) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void c(int i, N_2 oldPosition, N_2 newPosition) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void d(int i) {
        switch (kind) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) target;
                // State 3 resets retryCount, the counter used in g(), so later network errors
                // get their two retries again.
                if (i == 3) {
                    playerActivity.retryCount = 0;
                    // player_ready is logged every time state 3 arrives, not only the first time.
                    PlayerActivity.logPerformance(playerActivity, "player_ready");
                }
                // State 4 saves the position with true, and updateControls() then runs for every
                // state, not just 3 and 4.
                if (i == 4) {
                    playerActivity.savePosition(true);
                }
                playerActivity.updateControls();
                return;
            default:
                return;
        }
    }

    @Override
    public void g(P.I_2 error) {
        switch (kind) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) target;
                // A null target throws NullPointerException here, before the error code is read.
                playerActivity.getClass();
                // error.g is the code that chooses between a retry and a message.
                int i2 = error.g;
                // Network errors are retried up to twice with a growing delay
                if ((i2 == 2001 || i2 == 2002 || i2 == 2004) && playerActivity.retryCount < 2) {
                    // The counter rises before scheduling: the first retry gets a count of 1 and a
                    // 1000 ms delay, the second a count of 2 and a 2000 ms delay, and a third
                    // network error finds 2 and falls through to the message. Each retry posts a
                    // DispatchRunnable of kind 2 that holds this listener on rootView.
                    int i3 = playerActivity.retryCount + 1;
                    playerActivity.retryCount = i3;
                    ((FrameLayout) playerActivity.binding.rootView).postDelayed(
                            new DispatchRunnable(2, this), ((long) i3) * 1000);
                    return;
                }
                // Once retries are used up, the same three codes still map to network_error; every
                // other code gets content_unplayable with no retry at all.
                int i4 = i2 == 2001 || i2 == 2002 || i2 == 2004 ? R.string.network_error : R.string.content_unplayable;
                playerActivity.binding.messageText.setText(i4);
                playerActivity.binding.buttonRow.setVisibility(View.VISIBLE);
                ((Button) playerActivity.binding.listView).requestFocus();
                return;
            default:
                return;
        }
    }

    @Override
    public void h(int i) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void i(ImmutableList list) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void j(P.A_2 item, int i) {
        switch (kind) {
            case 0:
                PlayerActivity playerActivity = (PlayerActivity) target;
                W.D_2 player = playerActivity.player;
                // With no player, the stored currentIndex is kept as the candidate; otherwise the
                // player's v() is used.
                int i2 = player == null ? playerActivity.currentIndex : player.v();
                // When i is 1 and currentIndex still points into the queue, the entry at the old
                // currentIndex is saved with position and duration both set to durationSeconds() *
                // 1000 (95 gives 95000 and 95000) plus true. This must run before currentIndex is
                // overwritten below.
                if (i == 1 && playerActivity.currentIndex >= 0 && playerActivity.currentIndex < playerActivity.mediaQueue.size()) {
                    MediaEntry entry = (MediaEntry) playerActivity.mediaQueue.get(playerActivity.currentIndex);
                    playerActivity.resumeStore.savePlayback(entry, entry.durationSeconds() * 1000L, 1000L * entry.durationSeconds(), true);
                }
                // Clamps into [0, size - 1]: an i2 of 7 with 5 entries gives 4, an i2 of -1 gives
                // 0, and an empty queue gives max(0, min(i2, -1)) = 0.
                playerActivity.currentIndex = Math.max(0, Math.min(i2, playerActivity.mediaQueue.size() - 1));
                // Title and controls are refreshed after the index is stored, so they read the new
                // value.
                playerActivity.updateTitle();
                playerActivity.updateControls();
                return;
            default:
                return;
        }
    }

    @Override
    public void l(boolean z) {
        switch (kind) {
            default:
        }
    }


    @Override
    public void m(int i, int i2) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void n(int i) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void o(P.L_2 parameters) {
        switch (kind) {
            // Kind 0 ignores o(); any other kind calls a() on the tracker's g, h, i and j fields
            // in that order, and a target that is not an S.z_2 throws ClassCastException.
            case 0:
                break;
            default:
                S.z_2 tracker = (S.z_2) this.target;
                tracker.g.a();
                tracker.h.a();
                tracker.i.a();
                tracker.j.a();
                break;
        }
    }

    @Override
    public void p(Z_2 parameters) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void q(boolean z) {
        switch (kind) {
            default:
        }
    }


    @Override
    public void s() {
        switch (kind) {
            case 0:
                // Pairs with the player_ready mark logged in d() for state 3; together they are
                // the two logPerformance marks written for kind 0.
                PlayerActivity.logPerformance((PlayerActivity) target, "player_first_frame");
                return;
            default:
                return;
        }
    }

    @Override
    public void t(boolean z) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void u(P.J_2 metadata) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void v(P.K_2 commands) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void w(c_2 list) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void x(P.F_2 metadata) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void y(P.I_2 error) {
        switch (kind) {
            default:
        }
    }

    @Override
    public void z(int i, boolean z) {
        switch (kind) {
            default:
        }
    }

}
