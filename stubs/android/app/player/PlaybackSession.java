// Stand-in for the media3 ExoPlayerImpl seen through a renamed interface (app.player.PlaybackSession): only the members this app calls.
package app.player;

public interface PlaybackSession {
    public static android.content.Context context = null;
    public static app.playback.VolumeStateHolder volumeState = null;
    public default void setMode(int p0, boolean p1) {}
    public default void setSurface(android.view.Surface p0) {}
    public default void setVolumeOn(int p0, int p1, int p2) {}
    public default void stopPlayback() {}
}
