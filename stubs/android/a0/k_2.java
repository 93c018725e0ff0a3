// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package a0;

public class k_2 {
    public a0.PlaylistTracker h;
}
