// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package W;

/** A playlist entry of the player (its media source holder): a unique period uid and the media item. */
public class A_2 {
    public P.U_2 b;
    final Object uid = new Object();
    final P.A_2 item;

    A_2(P.A_2 item) {
        this.item = item;
    }
}
