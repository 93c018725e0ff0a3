// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package S;

public class z_2 {
    public S.TrackerPart g;
    public S.TrackerPart h;
    public S.TrackerPart i;
    public S.TrackerPart j;
}
