// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package Y0;

public class o_2 {
    public Y0.t_2 w;
    public int b() { return 0; }
}
