// Stand-in for media3 PlayerView: a FrameLayout that holds the player, the controller visibility
// listener and its content frame (an AspectRatioFrameLayout holding the resize mode); children
// inflated into it (such as exo_title) stay findable. It shows no video.
package androidx.media3.ui;

public class PlayerView extends android.widget.FrameLayout {
    public W.D_2 player;
    public app.home.callbacks.MediaCallback controllerVisibilityListener;
    public final AspectRatioFrameLayout contentFrame;

    public PlayerView(android.content.Context context) { this(context, null); }

    public PlayerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new AspectRatioFrameLayout(context);
        addView(contentFrame);
    }

    /** Shows an artwork bitmap: the stand-in has no artwork view. */
    public static void a(PlayerView view, android.graphics.Bitmap artwork) {}

    public void setControllerVisibilityListener(app.home.callbacks.MediaCallback listener) { controllerVisibilityListener = listener; }

    public void setPlayer(W.D_2 player) { this.player = player; }

    public void setResizeMode(int resizeMode) { contentFrame.resizeMode = resizeMode; }
}
