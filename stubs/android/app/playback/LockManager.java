// Stand-in for the media3 wake-lock / wifi-lock managers (WakeLockManager, WifiLockManager): only the members this app calls.
package app.playback;

public class LockManager {
    public Object lock;
    public static void dispatch(Object p0, W.b p1) {}
}
