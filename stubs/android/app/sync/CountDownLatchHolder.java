// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.sync;

public class CountDownLatchHolder {
    public long count;
    public Object lock;
    public boolean released;
    public void fail(IllegalStateException p0) {}
    public void onZero() {}
}
