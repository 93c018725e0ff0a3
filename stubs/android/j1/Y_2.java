// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package j1;

/** ImmutableList: k is the empty list. */
public class Y_2 extends java.util.AbstractList<Object> {
    public static j1.Y_2 k = new Y_2(new Object[0]);
    private final Object[] items;

    Y_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) { return items[index]; }

    @Override
    public int size() { return items.length; }
}
