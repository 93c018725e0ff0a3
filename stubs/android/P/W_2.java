// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

public class W_2 {
    public W_2(P.V_2 p0, com.google.common.collect.ImmutableList p1) {}
}
