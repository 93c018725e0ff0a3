// Stand-in for androidx class androidx.emoji2.text: only the members this app calls.
package androidx.emoji2.text;

public class f {
    public Object b;
}
