// Stand-in for androidx class androidx.emoji2.text: only the members this app calls.
package androidx.emoji2.text;

public class r_2 {
    public static android.view.View I(android.view.View p0, int p1) { return null; }
    public static android.graphics.drawable.Drawable O(android.content.Context p0, int p1) { return null; }
    public static int Q(long p0) { return 0; }
    public static Object c0(java.nio.MappedByteBuffer p0) { return null; }
    public static void h(boolean p0) {}
    public static String k0(String p0) { return null; }
    public static String l0(String p0) { return null; }
    public static void w(boolean p0) {}
}
