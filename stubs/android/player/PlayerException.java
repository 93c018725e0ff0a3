// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package player;

public class PlayerException extends media.PlaybackException {
    public int formatSupport;
    public int type;
}
