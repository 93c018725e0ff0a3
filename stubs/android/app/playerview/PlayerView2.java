// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.playerview;

public class PlayerView2 {
    public void setControllerVisible(boolean p0) {}
}
