// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package c1;

public class d_2 {
    public android.os.Bundle a() { return null; }
}
