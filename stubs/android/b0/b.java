// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package b0;

public class b {
    public boolean p;
    public void c(android.net.Uri p0) {}
}
