// Stand-in for media3 PlayerId (obfuscated X.k_2): only the members this app calls.
package X;

public class k_2 {
    public static X.k_2 c;
    public String a;
}
