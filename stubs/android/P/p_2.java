// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

public class p_2 {
}
