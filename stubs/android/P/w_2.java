// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

public class w_2 {
    public w_2(P.v_2 p0) {}
}
