// Stand-in for Guava ComparisonChain as bundled with media3 (renamed comparison.CatalogLoadTask): only the members this app calls.
package comparison;

public class CatalogLoadTask {
    public static comparison.CatalogLoadTask START;
    public comparison.CatalogLoadTask compareBy(Object p0, Object p1, java.util.Comparator p2) { return this; }
    public comparison.CatalogLoadTask compareFlags(boolean p0, boolean p1) { return this; }
    public comparison.CatalogLoadTask compareInts(int p0, int p1) { return this; }
    public int result() { return 0; }
}
