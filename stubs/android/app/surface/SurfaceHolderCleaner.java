// Stand-in for the media3 view that owns a SurfaceTexture-backed video surface (renamed app.surface.SurfaceHolderCleaner): only the members this app calls.
package app.surface;

public class SurfaceHolderCleaner {
    public Object listeners;
    public android.view.Surface surface;
    public android.graphics.SurfaceTexture texture;
}
