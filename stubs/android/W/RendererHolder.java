// Stand-in for the media3 renderer holder kept in ExoPlayerImplInternal's renderer array: only the members this app calls.
package W;

public class RendererHolder {
    public W.BaseRenderer a;
}
