// Stand-in for media3 AspectRatioFrameLayout: the resize-mode constants and the mode it holds.
package androidx.media3.ui;

public class AspectRatioFrameLayout extends android.widget.FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public int resizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(android.content.Context context) { super(context); }
    public AspectRatioFrameLayout(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
