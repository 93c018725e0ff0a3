// Stand-in for media3 PlayerControlView (obfuscated Y0.t_2): a plain FrameLayout; only the members this app calls.
package Y0;

public class t_2 extends android.widget.FrameLayout {
    public android.view.View M;
    public Y0.SettingsAdapter s;
    public Object t_3;
    public Object v;
    public P.O_2 w0;
    public android.widget.PopupWindow x;
    public boolean x0;
    public t_2(android.content.Context context) { super(context); }
    public t_2(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void e(Object p0, android.view.View p1) {}
    public void o(boolean p0) {}
}
