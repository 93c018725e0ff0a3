/*
 * Builds LoginActivity through its full lifecycle, lays its window out at a fixed 1280x720 so view
 * sizes are real, then walks the activity's content view tree depth-first. It writes one line per
 * view to standard output, including its class, id, size, visibility, text, hint and image state.
 */
package xyz.lorbedor.vizziongood;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test (its name matches no surefire pattern): starts the app at its launcher activity,
 * LoginActivity, and prints the views on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() {
        // setup() drives create, start and resume, and visible() attaches the window, so the decor
        // view exists before it is measured.
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // Views report 0x0 until measured and laid out, so exact specs force the 1280x720 that
        // dump then prints for each view.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        StringBuilder out = new StringBuilder("Activity " + activity.getComponentName().flattenToShortString()
                + " label='" + activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "'\n");
        // Starting at android.R.id.content leaves out the window decor's own views and dumps only
        // the activity's layout.
        dump(activity.findViewById(android.R.id.content), 0, out);
        System.out.print(out);
        System.out.flush();
    }

    private static void dump(View v, int depth, StringBuilder out) {
        // Each level adds two spaces, so a view at depth 2 starts after four spaces.
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            out.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
        }
        out.append(String.format(" %dx%d", v.getWidth(), v.getHeight()));
        if (v.getVisibility() != View.VISIBLE) {
            // INVISIBLE is the only other non-VISIBLE state, so this covers every case.
            out.append(v.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            out.append(" text='").append(t.getText()).append('\'');
            if (t.getHint() != null) {
                out.append(" hint='").append(t.getHint()).append('\'');
            }
        }
        if (v instanceof ImageView) {
            // Shows only whether a drawable is set, not which one.
            out.append(((ImageView) v).getDrawable() == null ? " image=none" : " image=shown");
        }
        out.append('\n');
        // Children follow their parent's line in index order, so the output reads top-down as a
        // pre-order tree.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }
}
