// Stand-in for Guava ComparisonChain as bundled with media3 (renamed comparison.CatalogLoadTask):
// the first comparison that is not equal decides; later ones are not evaluated.
package comparison;

public class CatalogLoadTask {
    public static final comparison.CatalogLoadTask START = new CatalogLoadTask(0);
    private final int result;

    private CatalogLoadTask(int result) {
        this.result = result;
    }

    static CatalogLoadTask of(int compared) {
        return compared == 0 ? START : new CatalogLoadTask(compared < 0 ? -1 : 1);
    }

    public comparison.CatalogLoadTask compareBy(Object left, Object right, java.util.Comparator comparator) {
        return result != 0 ? this : of(comparator.compare(left, right));
    }

    /** compareFalseFirst: false orders before true. */
    public comparison.CatalogLoadTask compareFlags(boolean left, boolean right) {
        return result != 0 ? this : of(Boolean.compare(left, right));
    }

    public comparison.CatalogLoadTask compareInts(int left, int right) {
        return result != 0 ? this : of(Integer.compare(left, right));
    }

    public int result() { return result; }
}
