// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package localescript;

public class ScriptResolver {
    public static String getScriptWithExpectedDefault(java.util.Locale p0) { return null; }
}
