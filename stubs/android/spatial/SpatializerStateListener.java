// Stand-in for the media3 Spatializer state listener that re-runs track selection: only the members this app calls.
package spatial;

public class SpatializerStateListener implements android.media.Spatializer.OnSpatializerStateChangedListener {
    private final Runnable onChange;
    public SpatializerStateListener(Runnable p0) { onChange = p0; }
    @Override
    public void onSpatializerEnabledChanged(android.media.Spatializer spatializer, boolean enabled) { onChange.run(); }
    @Override
    public void onSpatializerAvailableChanged(android.media.Spatializer spatializer, boolean available) { onChange.run(); }
}
