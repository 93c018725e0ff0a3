// Stand-in for media3 ExoPlayerImplInternal (obfuscated W.K_2): only the members this app calls.
package W;

/**
 * The playback side of the player. There are no renderers; its handler n runs on the main looper
 * and a remove-sources message (20) acknowledges one pending playlist operation of the player (J).
 */
public class K_2 {
    public X.e_2 C;
    public W.RendererHolder[] g = new W.RendererHolder[0];
    public S.D_2 n;

    K_2(D_2 player) {
        n = new S.D_2();
        n.a = new android.os.Handler(android.os.Looper.getMainLooper(), message -> {
            if (message.what == 20) player.acknowledge();
            return true;
        });
    }

    /**
     * The index in p6 of the first period that follows period p4 in p5 (in p5's order for repeat
     * mode p2 and shuffle p3) and that p6 still holds, or -1.
     */
    public static int T(P.T_2 p0, P.S_2 p1, int p2, boolean p3, Object p4, P.U_2 p5, W.k0_2 p6) {
        if (!(p5 instanceof k0_2)) return -1;
        k0_2 old = (k0_2) p5;
        int index = old.b(p4);
        for (int step = 0; index != -1 && step < old.holders.length; step++) {
            index = old.e(index, p2, p3);
            int found = index == -1 ? -1 : p6.b(old.holders[index].uid);
            if (found != -1) return found;
        }
        return -1;
    }
}
