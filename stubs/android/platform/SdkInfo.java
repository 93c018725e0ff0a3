// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package platform;

public class SdkInfo {
    /** The platform's Build.VERSION.SDK_INT, or null off Android. */
    public static Integer apiLevel = readApiLevel();

    private static Integer readApiLevel() {
        try {
            return Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
