// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

/** MediaItem: the player reads its local configuration (the URI) and its metadata. */
public class A_2 {
    public final P.x_2 localConfiguration;
    public final P.D_2 mediaMetadata;

    public A_2(String p0, P.u_2 p1, P.x_2 p2, P.w_2 p3, P.D_2 p4, P.y_2 p5) {
        localConfiguration = p2;
        mediaMetadata = p4;
    }
}
