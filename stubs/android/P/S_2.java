// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

/** Timeline.Period: e is the period's position in its window in microseconds (always 0 here). */
public class S_2 {
    public long e;
}
