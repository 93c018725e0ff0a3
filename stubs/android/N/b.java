// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package N;

public class b extends P.O_2 {
    public boolean c(int p0) { return false; }
    public boolean f() { return false; }
}
