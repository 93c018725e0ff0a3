// Stand-in for the parts of the bundled media3 tracker S.z_2 that get reset together: only the members this app calls.
package S;

public class TrackerPart {
    public void a() {}
}
