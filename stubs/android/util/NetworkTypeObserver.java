// Stand-in for media3 NetworkTypeObserver (renamed util.NetworkTypeObserver): only the members this app calls.
package util;

public class NetworkTypeObserver {
    public static util.NetworkTypeObserver getInstance(android.content.Context p0) { return null; }
    public int currentType() { return 0; }
    public int getNetworkType() { return 0; }
}
