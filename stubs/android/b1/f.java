// Stand-in for androidx AsyncListDiffer (obfuscated b1.f): only the members this app calls.
package b1;

public class f {
    public b1.AdapterListUpdateCallback a;
    public b1.AsyncDifferConfig b;
    public java.util.concurrent.CopyOnWriteArrayList d;
    public java.util.ArrayList e;
    public java.util.List f;
    public int g;
    public f(b1.I_2 p0) {}
}
