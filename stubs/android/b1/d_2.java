// Stand-in for the background diff task of androidx AsyncListDiffer (obfuscated b1.d_2): on the
// main thread the new list is published, unless a newer one was submitted, and the adapter is
// told of the change (as one whole change, not item by item); then the commit callback runs.
package b1;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;

public class d_2 implements java.lang.Runnable {
    private final b1.f differ;
    private final ArrayList newList;
    private final int generation;
    private final Runnable onCommitted;

    public d_2(b1.f differ, ArrayList previous, ArrayList newList, int generation, app.ui.DeferredAction onCommitted) {
        this.differ = differ;
        this.newList = newList;
        this.generation = generation;
        this.onCommitted = onCommitted;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (differ.g != generation) {
                return;
            }
            differ.e = newList;
            differ.f = Collections.unmodifiableList(newList);
            differ.a.C(0, newList.size());
            onCommitted.run();
        });
    }
}
