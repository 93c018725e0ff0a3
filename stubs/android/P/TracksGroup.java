// Stand-in for media3 Tracks.Group (obfuscated, in package P): only the members this app calls.
package P;

public class TracksGroup {
    public P.V_2 b;
}
