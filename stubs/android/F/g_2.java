// Stand-in for androidx InputContentInfoCompat (obfuscated F.g_2): only the members this app calls.
package F;

public class g_2 {
    public void c() {}
    public Object d() { return null; }
    public android.content.ClipDescription f() { return null; }
    public Object g() { return null; }
    public android.net.Uri h() { return null; }
}
