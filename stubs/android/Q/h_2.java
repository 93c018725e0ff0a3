// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package Q;

public class h_2 {
    public static android.media.AudioManager g;
    public static String W(xyz.lorbedor.vizziongood.model.Credentials p0, xyz.lorbedor.vizziongood.model.MediaEntry p1) { return null; }
}
