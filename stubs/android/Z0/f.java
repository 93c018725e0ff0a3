// Stand-in for the androidx profileinstaller delayed-write runnable (obfuscated Z0.f): only the members this app calls.
package Z0;

public class f implements java.lang.Runnable {
    public f(android.content.Context p0, int p1) {}
    @Override
    public void run() {}
}
