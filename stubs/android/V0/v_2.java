// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package V0;

public class v_2 {
    public int c;
    public boolean d;
    public Object e;
    public Object f;
}
