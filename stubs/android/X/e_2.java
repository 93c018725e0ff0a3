// Stand-in for media3 DefaultAnalyticsCollector (obfuscated X.e_2): only the members this app calls.
package X;

public class e_2 {
    public X.MediaPeriodQueueTracker j;
    public Object K(g0.C_2 p0) { return null; }
    public X.a_2 M() { return null; }
    public void N(X.a_2 p0, int p1, B.i_2 p2) {}
    public void N(X.a_2 p0, int p1, app.home.callbacks.MediaCallback p2) {}
    public void N(Object p0, int p1, X.b p2) {}
}
