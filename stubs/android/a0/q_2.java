// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package a0;

public class q_2 {
    public B.d_2 i;
}
