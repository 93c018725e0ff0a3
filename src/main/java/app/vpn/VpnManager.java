package app.vpn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Ikev2VpnProfile;
import android.net.VpnProfileState;
import android.os.Build;

import app.catalog.MediaSourceWrapper;

/**
 * The account's IKEv2 VPN through the platform VPN manager (Android 11 and later).
 * state(): 0 idle, 3 connecting, 4 connected.
 */
public final class VpnManager {
    public final Context context;

    public VpnManager(Context context) {
        this.context = context;
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= 30 && systemManager() != null;
    }

    public android.net.VpnManager systemManager() {
        return context.getSystemService(android.net.VpnManager.class);
    }

    /**
     * Provisions the profile (server, username, password); returns the consent Intent, or null
     * when the user already consented.
     */
    public Intent prepareIntent(MediaSourceWrapper access) {
        if (!isSupported()) {
            throw new IllegalStateException("Platform VPN is not supported");
        }
        String username = (String) access.secondary;
        Ikev2VpnProfile profile = new Ikev2VpnProfile.Builder((String) access.primary, username)
                .setAuthUsernamePassword(username, (String) access.tertiary, null)
                .build();
        return systemManager().provisionVpnProfile(profile);
    }

    /**
     * Starts the provisioned profile; call after prepareIntent returned null or consent was given.
     */
    public void start() {
        if (Build.VERSION.SDK_INT >= 33) {
            systemManager().startProvisionedVpnProfileSession();
        } else {
            systemManager().startProvisionedVpnProfile();
        }
    }

    public int state() {
        if (!isSupported()) {
            return 0;
        }
        if (Build.VERSION.SDK_INT < 34) {
            // The profile state is not reported before API 34: a running VPN network counts.
            ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? 4 : 0;
        }
        VpnProfileState profileState = systemManager().getProvisionedVpnProfileState();
        if (profileState == null) {
            return 0;
        }
        switch (profileState.getState()) {
            case VpnProfileState.STATE_CONNECTING:
                return 3;
            case VpnProfileState.STATE_CONNECTED:
                return 4;
            default:
                return 0;
        }
    }
}
