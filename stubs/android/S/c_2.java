// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package S;

public class c_2 {
    public int a;
    public Object c;
    public Object e;
    public Object f;
    public void t(app.home.callbacks.SwitchRunnable p0) {}
    public void z(int p0) {}
}
