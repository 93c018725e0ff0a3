// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package scoring;

public class ScoredItem {
    public String primaryKey;
    public int primaryScore;
    public String secondaryKey;
    public int secondaryScore;
}
