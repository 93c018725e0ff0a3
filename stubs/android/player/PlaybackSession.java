// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package player;

public class PlaybackSession {
    public player.PlaybackInfo playbackInfo;
    public boolean getPlayWhenReady() { return false; }
    public int getPlaybackState() { return 0; }
    public int getSuppressionReason() { return 0; }
    public media.Tracks getTracks() { return null; }
    public void verifyApplicationThread() {}
}
