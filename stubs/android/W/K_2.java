// Stand-in for media3 ExoPlayerImplInternal (obfuscated W.K_2): only the members this app calls.
package W;

public class K_2 {
    public X.e_2 C;
    public W.RendererHolder[] g;
    public S.D_2 n;
    public static int T(P.T_2 p0, P.S_2 p1, int p2, boolean p3, Object p4, P.U_2 p5, W.k0_2 p6) { return 0; }
}
