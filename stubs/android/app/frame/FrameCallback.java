// Stand-in for the no-op transaction-ready callback media3 passes to SurfaceSyncGroup.add: only the members this app calls.
package app.frame;

public class FrameCallback implements java.lang.Runnable {
    @Override
    public void run() {}
}
