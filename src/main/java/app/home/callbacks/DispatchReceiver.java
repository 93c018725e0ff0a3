/*
 * Routes a received broadcast to one of several handlers, picked by the kind fixed at
 * construction, and casts the stored target to the type that kind expects; any kind other than 0,
 * 1 and 2 calls g() on the target.
 */
package app.home.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import xyz.lorbedor.vizziongood.HomeActivity;

public final class DispatchReceiver extends BroadcastReceiver {

  public final int kind;
  public final Object target;

  public DispatchReceiver(int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    switch (kind) {
      case 0 -> {
          long downloadedId = intent.getLongExtra("extra_download_id", -1);
          HomeActivity activity = (HomeActivity) target;
          // A missing extra reads as -1, so only the broadcast for this activity's downloadId sets
          // pendingInstall and starts the install.
          if (downloadedId == activity.downloadId) {
              activity.pendingInstall = true;
              activity.installDownloadedApk();
          }
      }
      case 1 -> ((S.s_2) target).a.execute(new SwitchRunnable(this, 9, context));
      case 2 -> {
          // Skips the sticky value that is replayed when the receiver is registered.
          if (!isInitialStickyBroadcast()) {
              Y.e_2 receiver = (Y.e_2) target;
              List list = receiver.a();
              receiver.b(Y.b.b(context, intent, receiver.j, receiver.i, list));
          }
      }
      default -> ((e.w_2) target).g();
    }
  }
}
