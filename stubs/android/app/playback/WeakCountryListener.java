// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.playback;

public class WeakCountryListener {
    public java.lang.ref.WeakReference ref;
    public util.NetworkTypeObserver source;
}
