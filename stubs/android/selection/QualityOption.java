// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package selection;

public class QualityOption {
    public boolean adaptiveAllowed;
    public int adaptiveScore;
    public boolean adaptiveSupported;
    public boolean preferred;
    public Object primaryValue;
    public boolean secondaryFlag;
    public Object secondaryValue;
    public boolean supported;
    public boolean withinLimits;
    public static int comparePreferences(selection.QualityOption p0, selection.QualityOption p1) { return 0; }
}
