// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package threading;

public class HandlerThreadHolder {
    public void post(app.home.callbacks.DispatchRunnable p0) {}
}
