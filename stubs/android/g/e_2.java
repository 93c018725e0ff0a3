// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package g;

public class e_2 {
    public void a(boolean p0) {}
    public void invalidateSelf() {}
}
