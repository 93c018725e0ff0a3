// Stand-in for androidx class androidx.lifecycle: only the members this app calls.
package androidx.lifecycle;

public class k_2 {
    public static Object ON_PAUSE;
    public static Object ON_STOP;
}
