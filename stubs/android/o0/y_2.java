// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

/** media3 SeekPoints: the points at or before and after a seek target (the same point twice when exact). */
public class y_2 {
    public final o0.A_2 first;
    public final o0.A_2 second;

    public y_2(Object p0, Object p1) { this((o0.A_2) p0, (o0.A_2) p1); }

    public y_2(o0.A_2 p0, o0.A_2 p1) {
        first = p0;
        second = p1;
    }
}
