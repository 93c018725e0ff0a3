// Stand-in for androidx AsyncListDiffer (obfuscated b1.f): the published list f, the list e it
// came from, the generation g of the last submitted list, the update callback a.
package b1;

import java.util.Collections;

public class f {
    public b1.AdapterListUpdateCallback a;
    public b1.AsyncDifferConfig b = new b1.AsyncDifferConfig();
    public java.util.concurrent.CopyOnWriteArrayList d = new java.util.concurrent.CopyOnWriteArrayList();
    public java.util.ArrayList e;
    public java.util.List f = Collections.emptyList();
    public int g;

    public f(b1.I_2 adapter) {
        a = new b1.AdapterListUpdateCallback(adapter);
    }
}
