// Stand-in for the androidx list-update callback an AsyncListDiffer forwards changes to (AdapterListUpdateCallback): only the members this app calls.
package b1;

public class AdapterListUpdateCallback {
    public void C(int p0, int p1) {}
}
