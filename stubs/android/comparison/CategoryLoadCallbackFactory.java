// Stand-in for the Guava ComparisonChain factory that classifies a compare result (renamed comparison.CategoryLoadCallbackFactory): only the members this app calls.
package comparison;

public class CategoryLoadCallbackFactory {
    public static comparison.CatalogLoadTask fromResult(int p0) { return null; }
}
