// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package W;

public class c_2 {
    public int e;
    public int g;
}
