// Stand-in for androidx class androidx.activity: only the members this app calls.
package androidx.activity;

public class j_2 {
    public Runnable h;
}
