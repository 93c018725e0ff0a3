// Stand-in for media3 SystemHandlerWrapper.SystemMessage (obfuscated S.C_2): only the members this app calls.
package S;

public class C_2 {
    public android.os.Message a;
    public void b() {}
}
