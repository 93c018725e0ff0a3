// Stand-in for androidx AsyncDifferConfig: the executor the list differences are worked out on.
package b1;

public class AsyncDifferConfig {
    public java.util.concurrent.Executor g = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "list-differ");
        thread.setDaemon(true);
        return thread;
    });
}
