/*
 * Click listener for PlayerActivity controls chosen by action. Action 0 prepares playback, 1
 * cycles the view's resize mode, 3 and 5 seek by -10000 and 10000, and 4 calls Z(1, false) or h()
 * depending on D(). Action 2 and the default case act only when the timeline's k() or e() lookup
 * gives an index other than -1. Every case that uses the player does nothing when it is null, and
 * 2 and the default case also do nothing on an empty timeline.
 */
package app.home.callbacks;

import P.U_2;

import android.view.View;

import androidx.media3.ui.PlayerView;

import xyz.lorbedor.vizziongood.PlayerActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity playerActivity, int i) {
        this.action = i;
        this.activity = playerActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerActivity playerActivity = this.activity;
        switch (action) {
            case 0:
                playerActivity.preparePlayback();
                return;
            case 1:
                // Cycles the resize mode 0 -> 4 -> 3 -> 0
                if (playerActivity.resizeMode == 0) {
                    playerActivity.resizeMode = 4;
                } else if (playerActivity.resizeMode == 4) {
                    playerActivity.resizeMode = 3;
                } else {
                    playerActivity.resizeMode = 0;
                }
                ((PlayerView)playerActivity.binding.playerView).setResizeMode(playerActivity.resizeMode);
                return;
            case 2:
                W.D_2 player = playerActivity.player;
                if (player != null) {
                    U_2 timeline = player.z();
                    boolean hasTarget = false;
                    // An empty timeline leaves hasTarget false, so the click has no effect.
                    if (!timeline.p()) {
                        int v = player.v();
                        player.c0();
                        int i2 = player.H;
                        // A player.H of 1 is looked up as 0, while every other value passes
                        // through unchanged; the default branch repeats this mapping twice.
                        if (i2 == 1) {
                            i2 = 0;
                        }
                        player.c0();
                        // Only a result other than -1 leads to m(6) followed by h().
                        if (timeline.k(v, i2, player.I) != -1) {
                            hasTarget = true;
                        }
                    }
                    if (hasTarget) {
                        playerActivity.player.m(6);
                        playerActivity.player.h();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                playerActivity.seekBy(-10000L);
                return;
            case 4:
                W.D_2 player2 = playerActivity.player;
                if (player2 != null) {
                    // When D() is true, Z(1, false) is called after c0(); when it is false, h() is
                    // called; updateControls() runs after either branch.
                    if (player2.D()) {
                        W.D_2 player3 = playerActivity.player;
                        player3.getClass();
                        player3.c0();
                        player3.Z(1, false);
                    } else {
                        playerActivity.player.h();
                    }
                    playerActivity.updateControls();
                    return;
                }
                return;
            case 5:
                playerActivity.seekBy(10000L);
                return;
            default:
                W.D_2 player4 = playerActivity.player;
                if (player4 != null) {
                    U_2 timeline3 = player4.z();
                    int nextIndex = -1;
                    if (!timeline3.p()) {
                        int v2 = player4.v();
                        player4.c0();
                        int i5 = player4.H;
                        if (i5 == 1) {
                            i5 = 0;
                        }
                        player4.c0();
                        // The same lookup is done twice: here only to decide whether to act, and
                        // again on player5 below, where its result picks the call.
                        nextIndex = timeline3.e(v2, i5, player4.I);
                    }
                    if (nextIndex != -1) {
                        W.D_2 player5 = playerActivity.player;
                        player5.getClass();
                        U_2 timeline4 = player5.z();
                        int nextIndex2 = -1;
                        if (!timeline4.p()) {
                            int v3 = player5.v();
                            player5.c0();
                            int i6 = player5.H;
                            if (i6 == 1) {
                                i6 = 0;
                            }
                            player5.c0();
                            nextIndex2 = timeline4.e(v3, i6, player5.I);
                        }
                        // A result of -1 calls b(); the current index v() calls i() with true as
                        // its last argument; any other index calls i() on that index with false;
                        // h() follows in all three cases.
                        if (nextIndex2 == -1) {
                            player5.b();
                        } else if (nextIndex2 == player5.v()) {
                            player5.i(player5.v(), -9223372036854775807L, true);
                        } else {
                            player5.i(nextIndex2, -9223372036854775807L, false);
                        }
                        playerActivity.player.h();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
