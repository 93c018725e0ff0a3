// Stand-in for androidx Lifecycle: only the members this app calls.
package androidx.lifecycle;

public class Lifecycle {
    public enum State {
        INITIALIZED, STARTED
    }
}
