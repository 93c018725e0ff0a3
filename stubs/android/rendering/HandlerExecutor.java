// Stand-in for a Handler-backed Executor of the bundled media3 libraries: only the members this app calls.
package rendering;

public class HandlerExecutor implements java.util.concurrent.Executor {
    private final android.os.Handler handler;
    public HandlerExecutor(int p0, android.os.Handler p1) { handler = p1; }
    @Override
    public void execute(Runnable command) { handler.post(command); }
}
