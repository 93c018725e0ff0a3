// Stand-in for helpers of the bundled libraries gathered under one obfuscated name (androidx
// ViewBindings and ContextCompat, media3 Assertions and Util): only the members this app calls.
package androidx.emoji2.text;

import android.view.View;
import android.view.ViewGroup;
import java.util.Locale;

public class r_2 {
    /** ViewBindings.findChildViewById: the view with the id below the root, not the root itself. */
    public static <T extends View> T I(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static android.graphics.drawable.Drawable O(android.content.Context context, int id) { return context.getDrawable(id); }

    public static int Q(long value) { return Long.hashCode(value); }

    public static Object c0(java.nio.MappedByteBuffer buffer) { return null; }

    /** Assertions.checkArgument. */
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static String k0(String text) { return text.toLowerCase(Locale.US); }

    public static String l0(String text) { return text.toUpperCase(Locale.US); }

    /** Assertions.checkState. */
    public static void w(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
