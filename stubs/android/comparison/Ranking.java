// Stand-in for Guava Ordering as bundled with media3 (renamed comparison.Ranking): the natural
// ordering of Comparable values, and its reverse.
package comparison;

public class Ranking implements java.util.Comparator {
    private final boolean reverse;

    public Ranking() {
        this(false);
    }

    private Ranking(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Object left, Object right) {
        int compared = ((Comparable) left).compareTo(right);
        return reverse ? -compared : compared;
    }

    @Override
    public comparison.Ranking reversed() { return new Ranking(!reverse); }
}
