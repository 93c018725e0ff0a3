// Stand-in for the media3 player component listener that AudioBecomingNoisyManager notifies: only the members this app calls.
package app.audio;

public class BecomingNoisyListener {
    public app.player.PlaybackSession session;
}
