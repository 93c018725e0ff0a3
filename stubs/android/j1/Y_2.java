// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package j1;

public class Y_2 {
    public static j1.Y_2 k;
}
