// Stand-in for the background diff task of androidx AsyncListDiffer (obfuscated b1.d_2): only the members this app calls.
package b1;

public class d_2 implements java.lang.Runnable {
    public d_2(b1.f p0, java.util.ArrayList p1, java.util.ArrayList p2, int p3, app.ui.DeferredAction p4) {}
    @Override
    public void run() {}
}
