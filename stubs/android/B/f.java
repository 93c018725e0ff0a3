// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package B;

public class f extends B.e_2 {
    public android.content.ClipData h;
    public int i;
}
