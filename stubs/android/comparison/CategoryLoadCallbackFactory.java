// Stand-in for the Guava ComparisonChain factory that classifies a compare result (renamed
// comparison.CategoryLoadCallbackFactory): a chain already decided by that result, or a new one.
package comparison;

public class CategoryLoadCallbackFactory {
    public static comparison.CatalogLoadTask fromResult(int result) { return CatalogLoadTask.of(result); }
}
