// Stand-in for the media3 player component listener that receives video-surface callbacks (renamed app.player.SurfaceRendererHolder): only the members this app calls.
package app.player;

public class SurfaceRendererHolder {
    public app.player.PlaybackSession renderer;
}
