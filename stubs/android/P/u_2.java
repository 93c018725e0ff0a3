// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

public class u_2 {
    public u_2(P.s_2 p0) {}
}
