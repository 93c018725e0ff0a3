// Stand-in for a media3 Choreographer vsync callback (renamed app.video.VsyncCallback): only the members this app calls.
package app.video;

public class VsyncCallback implements android.view.Choreographer.VsyncCallback {
    public android.view.Choreographer choreographer;
    @Override
    public void onVsync(android.view.Choreographer.FrameData data) {}
}
