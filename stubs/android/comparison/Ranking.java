// Stand-in for Guava Ordering as bundled with media3 (renamed comparison.Ranking): only the members this app calls.
package comparison;

public class Ranking implements java.util.Comparator {
    @Override
    public int compare(Object p0, Object p1) { return 0; }
    @Override
    public comparison.Ranking reversed() { return null; }
}
