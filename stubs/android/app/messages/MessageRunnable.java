// Stand-in for the runnables androidx ActivityRecreator posts around a relaunch: only the members this app calls.
package app.messages;

public class MessageRunnable implements java.lang.Runnable {
    public MessageRunnable(android.app.Application p0, int p1, app.recreate.ActivityLifecycleHelper p2) {}
    public MessageRunnable(app.recreate.ActivityLifecycleHelper p0, int p1, Object p2) {}
    @Override
    public void run() {}
}
