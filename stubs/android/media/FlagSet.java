// Stand-in for media3 FlagSet (renamed media.FlagSet): only the members this app calls.
package media;

public class FlagSet {
    public android.util.SparseBooleanArray flags;
    public int get(int p0) { return 0; }
}
