// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package localescript;

public class ScriptResolver {
    /** The locale's script, or the script its language is most likely written in ("" if unknown). */
    public static String getScriptWithExpectedDefault(java.util.Locale p0) {
        return android.icu.util.ULocale.addLikelySubtags(android.icu.util.ULocale.forLocale(p0)).getScript();
    }
}
