// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package Y;

public class e_2 {
    public android.content.Context a;
    public android.media.AudioDeviceInfo i;
    public P.d_2 j;
    public java.util.List a() { return null; }
    public void b(Object p0) {}
}
