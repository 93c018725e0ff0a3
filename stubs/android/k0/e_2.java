// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package k0;

public class e_2 {
}
