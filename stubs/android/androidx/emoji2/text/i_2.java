// Stand-in for androidx class androidx.emoji2.text: only the members this app calls.
package androidx.emoji2.text;

public class i_2 {
    public void a(androidx.emoji2.text.k_2 p0) {}
}
