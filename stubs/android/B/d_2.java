// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package B;

public class d_2 extends B.e_2 {
    public Object h;
    public d_2(android.content.ClipData p0, int p1) {}
}
