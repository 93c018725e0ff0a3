// Stand-in for media3 SystemHandlerWrapper (obfuscated S.D_2): only the members this app calls.
package S;

public class D_2 {
    public android.os.Handler a;
    public static S.C_2 c() { return null; }
    public void d(S.b p0) {}
}
