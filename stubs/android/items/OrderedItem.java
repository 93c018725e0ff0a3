// Stand-in for the ordered element an items.ItemHolder wraps: only the members this app calls.
package items;

public class OrderedItem {
    public int order;
}
