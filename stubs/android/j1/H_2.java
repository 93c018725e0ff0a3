// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package j1;

public class H_2 {
    public static j1.E_2 i() { return null; }
    /** A one-element list. */
    public static j1.Y_2 n(Object p0) { return new j1.Y_2(new Object[] {p0}); }
}
