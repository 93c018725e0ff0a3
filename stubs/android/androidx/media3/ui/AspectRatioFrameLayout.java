// Stand-in for media3 AspectRatioFrameLayout: resize-mode constants and a plain FrameLayout.
package androidx.media3.ui;

public class AspectRatioFrameLayout extends android.widget.FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;
    public AspectRatioFrameLayout(android.content.Context context) { super(context); }
    public AspectRatioFrameLayout(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
