// Stand-in for media3 PlayerView: a plain FrameLayout so layouts can inflate it; only the members this app calls.
package androidx.media3.ui;

public class PlayerView extends android.widget.FrameLayout {
    public PlayerView(android.content.Context context) { super(context); }
    public PlayerView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public static void a(androidx.media3.ui.PlayerView p0, android.graphics.Bitmap p1) {}
    public void setControllerVisibilityListener(app.home.callbacks.MediaCallback p0) {}
    public void setPlayer(W.D_2 p0) {}
    public void setResizeMode(int p0) {}
}
