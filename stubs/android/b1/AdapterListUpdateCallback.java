// Stand-in for androidx AdapterListUpdateCallback: the list changes an AsyncListDiffer publishes
// reach its adapter.
package b1;

public class AdapterListUpdateCallback {
    public final b1.I_2 adapter;

    public AdapterListUpdateCallback(b1.I_2 adapter) {
        this.adapter = adapter;
    }

    /** onInserted. */
    public void C(int position, int count) {
        adapter.a.c(position, count);
    }
}
