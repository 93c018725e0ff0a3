/*
 * Serves as the click listener for many home-screen buttons, with mode choosing the action. The
 * actions are: open or unfavorite the hero or selected entry; switch between live, movie and
 * series; show the favorites and continue library; reload lists; sign out; check renewal; download
 * an update or reload the profile; toggle the VPN; or play the hero entry. Every mode works on
 * state held by the shared HomeActivity and returns after its single action.
 */
package app.home.callbacks;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import app.catalog.TmdbHomeRepository;
import app.vpn.VpnManager;
import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.LoginActivity;
import xyz.lorbedor.vizziongood.PlayerActivity;
import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.Category;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 14 have their own case, and any other value falls
     * to default, which opens the hero entry.
     */
    public final int mode;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        switch (mode) {
            case 0: {
                MediaEntry entry = activity.heroEntry;
                if (entry != null) {
                    activity.removeFavorite(entry);
                    // heroEntry is read again after removeFavorite rather than reusing entry, so
                    // the render uses whatever the field holds after the removal.
                    activity.renderHero(activity.heroEntry);
                }
                return;
            }
            case 1: {
                MediaEntry entry = activity.selectedEntry;
                if (entry != null) {
                    activity.openEntry(entry);
                }
                return;
            }
            case 2: {
                MediaEntry entry = activity.selectedEntry;
                if (entry != null) {
                    activity.removeFavorite(entry);
                    // As in mode 0, selectedEntry is re-read after removeFavorite, so the details
                    // show the field's state after the removal.
                    activity.showDetails(activity.selectedEntry);
                }
                return;
            }
            case 3: {
                activity.showHome();
                return;
            }
            case 4: {
                activity.getClass();
                activity.switchKind(MediaKind.LIVE);
                return;
            }
            case 5: {
                activity.getClass();
                activity.switchKind(MediaKind.MOVIE);
                return;
            }
            case 6: {
                activity.getClass();
                activity.switchKind(MediaKind.SERIES);
                return;
            }
            case 7: {
                // Incrementing overviewToken makes any pending CategoryLoadCallback reply mismatch
                // and be ignored. requestToken is advanced alongside it.
                activity.overviewToken++;
                activity.requestToken++;
                activity.homeMode = false;
                // With continueMode true and homeMode false, CategoryLoadCallback drops category
                // results, so the two fixed categories set below are not overwritten by a late
                // reply.
                activity.continueMode = true;
                activity.libraryFilter = "favorites";
                activity.categoryId = "favorites";
                activity.categoryName = activity.getString(R.string.favorites);
                activity.focusKey = "";
                activity.gridAdapter.getClass();
                activity.binding.searchInput.setText("");
                activity.updateFilterButtons();
                activity.resetPlayerUi();
                activity.resetPadding();
                // The library view gets two categories, favorites first and then continue
                // watching, while the VOD category list is emptied.
                ArrayList categories = new ArrayList();
                categories.add(new Category("favorites", activity.getString(R.string.favorites)));
                categories.add(new Category("continue", activity.getString(R.string.continue_watching)));
                activity.categoryAdapter.setCategories(categories);
                activity.vodCategoryAdapter.setCategories(Collections.EMPTY_LIST);
                // The category list is moved back to position 0 before the layout is applied and
                // the continue list is loaded.
                activity.binding.categoryList.c0(0);
                activity.applyLayout();
                activity.loadContinueList();
                return;
            }
            case 8: {
                activity.loadLiveList();
                return;
            }
            case 9:
                activity.categoryId = "home_config";
                activity.refreshContent();
                return;
            case 10: {
                TmdbHomeRepository repository = activity.repository;
                repository.getClass();
                // Mode 10 signs out. It queues a repository task on the repository's own executor,
                // removes this user's home cache entry, clears the credential preferences and
                // deletes two stored credential entries. It then opens the login screen and
                // finishes this activity, so Back does not return here.
                DispatchRunnable task = new DispatchRunnable(3, repository);
                repository.executor.execute(task);
                TmdbHomeRepository configRepository = activity.configRepository;
                // The home cache key is built from the current username, so only this account's
                // cached home entry is removed.
                String username = activity.credentials.username();
                ((SharedPreferences) configRepository.store)
                        .edit()
                        .remove(TmdbHomeRepository.homeCacheKey(username))
                        .apply();
                ((SharedPreferences) activity.credentialStore.prefs).edit().clear().apply();
                CredentialStore.delete("vizzion_good_credentials_aes");
                CredentialStore.delete("vizzion_good_credentials");
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                return;
            }
            case 11: {
                activity.loadRenewStatus(true);
                return;
            }
            case 12:
                // Offers a download only when update info exists and its version code exceeds the
                // installed one; otherwise the profile is reloaded.
                if (activity.updateInfo != null && activity.updateInfo.count > HomeActivity.VERSION_CODE) {
                    // An empty download URL ends the click without downloading and without
                    // reloading the profile.
                    if (((String) activity.updateInfo.value).isEmpty()) {
                        return;
                    }
                    // Any exception while building or enqueuing the request shows a toast. The
                    // status text and the enabled button are left as they were.
                    try {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse((String) activity.updateInfo.value));
                        request.setTitle("VPlay Turbo " + (String) activity.updateInfo.lock);
                        request.setDescription(activity.getString(R.string.update_downloading));
                        request.setMimeType("application/vnd.android.package-archive");
                        // The system notification stays after the download completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "vplay-turbo-" + (String) activity.updateInfo.lock + ".apk");
                        // The enqueue id is kept in downloadId. The button is disabled afterwards
                        // so a second click cannot enqueue another download.
                        activity.downloadId = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                        activity.binding.updateStatusText.setText(R.string.update_downloading);
                        activity.binding.updateButton.setEnabled(false);
                    } catch (Exception e) {
                        Toast.makeText(activity, R.string.update_download_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.loadProfile(true);
                }
                return;
            case 13:
                // The VPN toggle does nothing unless an account status exists and its VPN profile
                // is configured.
                if (activity.accountStatus != null && activity.accountStatus.vpnProfile.isConfigured()) {
                    try {
                        // In states other than 3 and 4 the click starts a connection. In those two
                        // states it stops the provisioned profile instead.
                        if (activity.vpnHelper.state() != 4 && activity.vpnHelper.state() != 3) {
                            Intent vpnIntent = activity.vpnHelper.prepareIntent(activity.accountStatus.vpnProfile);
                            // A non-null intent is launched for a result under request code 4601,
                            // with vpnPending set first. A null intent lets startVpnSetup run
                            // directly.
                            if (vpnIntent != null) {
                                activity.vpnPending = true;
                                activity.startActivityForResult(vpnIntent, 4601);
                            } else {
                                activity.startVpnSetup();
                            }
                        } else {
                            VpnManager vpnManager = activity.vpnHelper;
                            // The system profile is stopped only when the manager reports support.
                            // The retry flag is cleared and the status re-rendered in either case.
                            if (vpnManager.isSupported()) {
                                vpnManager.systemManager().stopProvisionedVpnProfile();
                            }

                            activity.vpnRetryNeeded = false;
                            activity.renderVpnStatus();
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, R.string.vpn_error, Toast.LENGTH_SHORT).show();
                        activity.renderVpnStatus();
                    }
                }
                return;
            case 14:
                if (activity.heroEntry != null) {
                    // Movies, episodes and live channels start the player with a one-item queue at
                    // index 0. Any other kind, such as a series, goes through openEntry instead.
                    if (activity.heroEntry.kind() != MediaKind.MOVIE
                            && activity.heroEntry.kind() != MediaKind.EPISODE
                            && activity.heroEntry.kind() != MediaKind.LIVE) {
                        activity.openEntry(activity.heroEntry);
                    } else {
                        MediaEntry e = activity.heroEntry;
                        activity.startActivity(PlayerActivity.createIntent(activity, e, Collections.singletonList(e), 0));
                    }
                }
                return;
            default: {
                MediaEntry entry = activity.heroEntry;
                if (entry != null) {
                    activity.openEntry(entry);
                }
                return;
            }
        }
    }
}
