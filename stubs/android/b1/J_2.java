// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package b1;

public class J_2 {
    public void c(int p0, int p1) {}
}
