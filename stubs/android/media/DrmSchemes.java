// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package media;

public class DrmSchemes {
    public static Object CLEARKEY_UUID;
    public static Object PLAYREADY_UUID;
    public static Object WIDEVINE_UUID;
}
