// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.network;

public class NetworkStateTracker {
    public long accumulated;
    public Object clock;
    public android.content.Context context;
    public String countryCode;
    public Object currentKind;
    public boolean forceUpdate;
    public long lastElapsed;
    public int lastType;
    public long lastUpdate;
    public long pendingMs;
    public app.network.SampleQueue queue;
    public int updateCount;
    public Object kindFor(int p0) { return null; }
    public void report(int p0, long p1, Object p2) {}
}
