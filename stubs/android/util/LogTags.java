// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package util;

public class LogTags {
    public static int diagnosticErrorCode(String p0) { return 0; }
    public static int errorCategory(int p0) { return 0; }
}
