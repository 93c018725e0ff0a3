// Stand-in for Guava ImmutableList as bundled with media3 (renamed collect.ImmutableList): only the members this app calls.
package collect;

public class ImmutableList {
    public static collect.ImmutableListBuilder builder() { return null; }
    public collect.ImmutableListIterator listIterator(int p0) { return null; }
}
