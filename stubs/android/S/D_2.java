// Stand-in for media3 SystemHandlerWrapper (obfuscated S.D_2): only the members this app calls.
package S;

/** Wraps the handler a; c() gives a message holder to fill and send. */
public class D_2 {
    public android.os.Handler a;
    public static S.C_2 c() { return new S.C_2(); }
    public void d(S.b p0) {}
}
