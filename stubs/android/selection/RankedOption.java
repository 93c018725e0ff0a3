// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package selection;

public class RankedOption implements Comparable<RankedOption> {
    public int compareWith(selection.RankedOption p0) { return 0; }

    @Override
    public int compareTo(RankedOption other) { return compareWith(other); }
}
