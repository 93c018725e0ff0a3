package app.catalog;

/**
 * The account panel's profile: subscription status, connections and the VPN access.
 */
public final class VpnProfileState {
    public final String username;
    public final String status;
    public final long expiresAt;
    public final int activeConnections;
    public final int maxConnections;
    /**
     * Built by the (boolean, server, username, password) constructor.
     */
    public final MediaSourceWrapper vpnProfile;
    /**
     * True when the panel saw this request arrive through the VPN.
     */
    public final boolean vpnActive;

    public VpnProfileState(String username, String status, long expiresAt, int activeConnections, int maxConnections,
            MediaSourceWrapper vpnProfile, boolean vpnActive) {
        this.username = username;
        this.status = status;
        this.expiresAt = expiresAt;
        this.activeConnections = activeConnections;
        this.maxConnections = maxConnections;
        this.vpnProfile = vpnProfile;
        this.vpnActive = vpnActive;
    }
}
