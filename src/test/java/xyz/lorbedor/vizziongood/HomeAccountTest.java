/*
 * Robolectric tests for the home screen's account tab: the profile panel and its renew action, the
 * VPN button, the update check with download and install, and the panel config applied to the
 * list. openAccount resets the config, opens the tab and waits for the profile load and the update
 * check to finish, so assertions see settled state. The stub.down and stub.gone properties make a
 * host fail or a path report nothing published, and both are cleared after each test.
 */
package xyz.lorbedor.vizziongood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.VpnManager;
import android.view.View;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnManager;

@RunWith(RobolectricTestRunner.class)
public class HomeAccountTest {
    HomeActivity home;
    org.robolectric.android.controller.ActivityController<HomeActivity> controller;

    @Before
    public void login() {
        Screens.saveLogin();
    }

    @After
    public void serversBack() {
        System.clearProperty("stub.down");
        System.clearProperty("stub.gone");
    }

    void openAccount() {
        Screens.freshConfig();
        // The tab starts a profile load and an update check that can finish in either order, so
        // the wait checks both flags.
        controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        home = controller.get();
        home.binding.accountTabButton.performClick();
        Screens.waitUntil(() -> !home.profileLoading && !home.updateChecking);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void profileFillsTheAccountPanelAndRenewReloadsIt() {
        openAccount();
        assertEquals(View.VISIBLE, home.binding.accountScroll.getVisibility());
        assertEquals(home.getString(R.string.account_user, "demo"), text(home.binding.accountUserText));
        assertEquals(home.getString(R.string.account_status, "Active"), text(home.binding.accountStatusText));
        assertEquals(home.getString(R.string.account_connections, 0, 2), text(home.binding.accountConnectionsText));
        assertTrue(text(home.binding.accountExpiryText).contains("2030"));
        // Renew disables its button at once and enables it again when the reload ends, with the
        // progress bar hidden.
        home.binding.renewButton.performClick();
        assertFalse(home.binding.renewButton.isEnabled());
        Screens.waitUntil(() -> home.binding.renewButton.isEnabled());
        assertEquals(View.GONE, home.binding.accountProgress.getVisibility());
    }

    @Test
    public void profileFailureShowsTheMessageOrAToast() {
        // With the panel host down, the first load shows profile_error in the message text. A
        // successful renew then fills accountStatus. A later failing renew only toasts, and the
        // details stay visible.
        System.setProperty("stub.down", "panel.example");
        openAccount();
        assertEquals(View.VISIBLE, home.binding.accountMessageText.getVisibility());
        assertEquals(home.getString(R.string.profile_error), text(home.binding.accountMessageText));
        System.clearProperty("stub.down");
        home.binding.renewButton.performClick();
        Screens.waitUntil(() -> home.accountStatus != null);
        System.setProperty("stub.down", "panel.example");
        home.binding.renewButton.performClick();
        Screens.waitUntil(() -> home.binding.renewButton.isEnabled());
        assertEquals(home.getString(R.string.profile_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.binding.accountDetailsLayout.getVisibility());
    }

    @Test
    public void vpnButtonAsksConsentStartsAndStops() {
        openAccount();
        // The shadow VPN manager returns a consent intent, so the click starts it for result with
        // request code 4601 and sets vpnPending until the result arrives.
        Intent consent = new Intent("consent");
        ShadowVpnManager vpn = Shadow.extract(home.getSystemService(VpnManager.class));
        vpn.setProvisionVpnProfileResult(consent);
        assertEquals(View.VISIBLE, home.binding.vpnButton.getVisibility());
        assertEquals(home.getString(R.string.vpn_start), text(home.binding.vpnButton));
        home.binding.vpnButton.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(4601, asked.requestCode);
        assertTrue(home.vpnPending);
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertFalse(home.vpnPending);
        // After consent the helper state must be 3 or 4, either of which shows the stop label. A
        // second click brings it back to 0 with the off status.
        assertTrue(home.vpnHelper.state() == 3 || home.vpnHelper.state() == 4);
        assertEquals(home.getString(R.string.vpn_stop), text(home.binding.vpnButton));
        home.binding.vpnButton.performClick();
        assertEquals(0, home.vpnHelper.state());
        assertEquals(home.getString(R.string.vpn_off), text(home.binding.vpnStatusText));
    }

    @Test
    public void newerVersionDownloadsAndInstallsWhenComplete() {
        openAccount();
        // The stub offers 2.2.0, so the click queues a download of that APK to a file ending in
        // 2.2.0.apk and disables the button.
        assertEquals(home.getString(R.string.update_available, "2.2.0"), text(home.binding.updateStatusText));
        home.binding.updateButton.performClick();
        ShadowDownloadManager downloads = Shadow.extract(home.getSystemService(DownloadManager.class));
        DownloadManager.Request request = downloads.getRequest(home.downloadId);
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(request);
        assertEquals("https://apps.panel.example/downloads/app-2.2.0.apk", shadowRequest.getUri().toString());
        assertEquals(home.getString(R.string.update_downloading), shadowRequest.getDescription().toString());
        assertTrue(shadowRequest.getDestination().getPath().endsWith("2.2.0.apk"));
        assertFalse(home.binding.updateButton.isEnabled());
        // Marking the request successful and broadcasting completion for this download id, limited
        // to the app's own package, starts the install step.
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, home.downloadId)
                .setPackage(home.getPackageName()));
        Screens.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Without permission to install packages, the app first opens the unknown-sources
        // settings. A resume while still without permission starts nothing. Once permission is
        // granted, the next resume opens the package for install and clears pendingInstall.
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(home).getNextStartedActivity().getAction());
        controller.pause().resume();
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        controller.pause().resume();
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(home.pendingInstall);
    }

    @Test
    public void notPublishedIsUpToDateAndAFailedCheckToastsOnlyWhenAsked() {
        // stub.gone makes the version path report nothing, which counts as up to date with no
        // updateInfo. With the update host then down, a second activity's automatic check fails
        // without a toast, but a check started from the button shows update_error.
        System.setProperty("stub.gone", "apps.panel.example/api/latest.php");
        openAccount();
        assertEquals(home.getString(R.string.update_none), text(home.binding.updateStatusText));
        assertNull(home.updateInfo);
        System.setProperty("stub.down", "apps.panel.example");
        HomeActivity quiet = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.waitUntil(() -> !quiet.updateChecking);
        assertNull(ShadowToast.getLatestToast());
        home.binding.updateButton.performClick();
        Screens.waitUntil(() -> !home.updateChecking);
        assertEquals(home.getString(R.string.update_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() throws Exception {
        openAccount();
        // A version code equal to the app's own is not newer, so the status says none, and the
        // button starts a new check instead of a download.
        home.updateInfo = new app.catalog.UpdateInfo(new org.json.JSONObject().put("version_name", "2.1.0").put("version_code", HomeActivity.VERSION_CODE));
        home.renderUpdateStatus();
        assertEquals(home.getString(R.string.update_none), text(home.binding.updateStatusText));
        home.binding.updateButton.performClick();
        assertTrue(home.updateChecking);
        assertEquals(0, ((ShadowDownloadManager) Shadow.extract(home.getSystemService(DownloadManager.class))).getRequestCount());
    }

    @Test
    public void panelConfigIsSavedAndAppliedToTheList() {
        // The panel config arrives asynchronously; its page size of 40 is both stored in
        // remoteConfig and applied to the grid. The grid adapter's a() is expected to read 3 on
        // the movies tab and 40 after picking the second category.
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        Screens.waitUntil(() -> home.perfConfig.pageSize() == 40);
        assertEquals(40, home.remoteConfig.getPerformanceConfig().pageSize());
        home.binding.moviesTabButton.performClick();
        Screens.waitUntil(() -> home.gridAdapter.a() == 3);
        home.binding.categoryList.getChildAt(1).performClick();
        Screens.waitUntil(() -> home.gridAdapter.a() == 40);
    }
}
