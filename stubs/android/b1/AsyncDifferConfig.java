// Stand-in for androidx AsyncDifferConfig: only the members this app calls.
package b1;

public class AsyncDifferConfig {
    public java.util.concurrent.Executor g;
}
