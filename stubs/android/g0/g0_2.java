// Stand-in for media3 ShuffleOrder.DefaultShuffleOrder (obfuscated g0.g0_2): only the members this app calls.
package g0;

/** b: the playlist indexes in shuffled order; a: the random source for derived orders. */
public class g0_2 {
    public java.util.Random a;
    public int[] b;

    public g0_2(int[] p0, java.util.Random p1) {
        b = p0;
        a = p1;
    }
}
