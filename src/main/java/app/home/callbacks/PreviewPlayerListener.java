/*
 * Listens to a preview player and updates the activity's preview overlay and performance log when
 * that player becomes ready, shows its first frame or fails. Each handled callback first checks
 * that the player it was built for is still activity.player, so events from a player that has
 * since been replaced are dropped and do not touch the current preview. The other listener
 * callbacks are left empty.
 */
package app.home.callbacks;

import android.view.View;

import P.A_2;
import P.D_2;
import P.F_2;
import P.I_2;
import P.J_2;
import P.K_2;
import P.L_2;
import P.M_2;
import P.N_2;
import P.Z_2;
import P.b0_2;
import P.f0;

import R.c_2;

import com.google.common.collect.ImmutableList;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.R;

public final class PreviewPlayerListener implements M_2 {

  public final HomeActivity activity;

  /**
   * The player this listener was attached to, compared by reference with activity.player.
   */
  public final W.D_2 expectedPlayer;

  public PreviewPlayerListener(HomeActivity activity, W.D_2 expectedPlayer) {
    this.activity = activity;
    this.expectedPlayer = expectedPlayer;
  }

  @Override
  public void H(boolean playWhenReady) {}

  @Override
  public void G(int playbackState) {}

  @Override
  public void d(int playbackState) {
    if (expectedPlayer != activity.player) {
      return;
    }
    // Only state 3 is handled. It cancels the pending task and hides the spinner and placeholder
    // image so the video shows. Other states leave the overlay as it is.
    if (playbackState == 3) {
      activity.cancelPendingTask();
      activity.binding.previewProgress.setVisibility(View.GONE);
      activity.binding.previewImage.setVisibility(View.GONE);
      activity.binding.previewStatusText.setText(R.string.channel_preview_ready);
      // An absent previewEntry logs an empty name instead of failing.
      activity.logPerformance(
          "channel_preview_ready", activity.previewEntry == null ? "" : activity.previewEntry.name(), activity.lastRequestTime);
    }
  }

  @Override
  public void s() {
    if (expectedPlayer == activity.player) {
      activity.logPerformance(
          "channel_preview_first_frame", activity.previewEntry == null ? "" : activity.previewEntry.name(), activity.lastRequestTime);
    }
  }

  @Override
  public void g(I_2 error) {
    if (expectedPlayer != activity.player) {
      return;
    }
    activity.cancelPendingTask();
    activity.binding.previewProgress.setVisibility(View.GONE);
    // Unlike the ready path, this shows the placeholder image again.
    activity.binding.previewImage.setVisibility(View.VISIBLE);
    activity.binding.previewStatusText.setText(R.string.channel_preview_error);
    // The error's g value goes into the log; for example, a g of 7 logs code=7.
    activity.logPerformance("channel_preview_error", "code=" + error.g, activity.lastRequestTime);
  }

  @Override
  public void y(I_2 error) {}

  @Override
  public void B(int positionDiscontinuity, boolean isRepeat) {}

  @Override
  public void C(b0_2 timeline) {}

  @Override
  public void a(f0 playerError) {}

  @Override
  public void b(int cancelledMediaPeriods) {}

  @Override
  public void c(int i, N_2 in, N_2 out) {}

  @Override
  public void D(float volume) {}

  @Override
  public void F(D_2 audioAttributes) {}

  @Override
  public void h(int repeatMode) {}

  @Override
  public void i(ImmutableList trackGroups) {}

  @Override
  public void q(boolean isRepeat) {}

  @Override
  public void j(A_2 length, int discontinuity) {}

  @Override
  public void l(boolean b) {}

  @Override
  public void x(F_2 metadata) {}

  @Override
  public void p(Z_2 error) {}

  @Override
  public void z(int data, boolean error) {}

  @Override
  public void o(L_2 mediaItem) {}

  @Override
  public void m(int manifest, int period) {}

  @Override
  public void n(int i) {}

  @Override
  public void t(boolean isPlaying) {}

  @Override
  public void v(K_2 playbackParameters) {}

  @Override
  public void u(J_2 trackSelectionParameters) {}

  @Override
  public void w(c_2 size) {}
}
