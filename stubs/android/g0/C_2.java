// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package g0;

public class C_2 {
    public Object a;
    public boolean b() { return false; }
}
