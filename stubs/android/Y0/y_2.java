// Stand-in for media3 PlayerControlViewLayoutManager (obfuscated Y0.y_2): only the members this app calls.
package Y0;

public class y_2 {
    public android.animation.ValueAnimator r;
    public android.animation.ValueAnimator s;
    public void g() {}
}
