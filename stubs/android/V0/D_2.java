// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package V0;

public class D_2 {
    public Object c;
}
