// Stand-in for androidx class androidx.activity: only the members this app calls.
package androidx.activity;

public class k_2 {
    public static void e(androidx.activity.k_2 p0) {}
}
