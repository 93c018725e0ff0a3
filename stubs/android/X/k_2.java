// Stand-in for media3 PlayerId (obfuscated X.k_2): only the members this app calls.
package X;

/** c is the unset player id; a is the player's name ("" when unset). */
public class k_2 {
    public static X.k_2 c = new X.k_2();
    public String a = "";
}
