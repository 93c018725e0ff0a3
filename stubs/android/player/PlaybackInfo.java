// Stand-in for media3 PlaybackInfo as read through the renamed player: only the members this app calls.
package player;

public class PlaybackInfo {
    public media.PlaybackException error;
}
