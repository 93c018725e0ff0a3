// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package mediasource;

public class PrefsUtil {
    public void onLoadData(int p0, mediasource.ReceiverClass p1, mediasource.CatalogLoadTask p2) {}
    public void onPeriodLoadData(int p0, Object p1, mediasource.CatalogLoadTask p2) {}
}
