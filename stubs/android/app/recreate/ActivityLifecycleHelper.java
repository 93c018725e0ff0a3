// Stand-in for the lifecycle callbacks androidx ActivityRecreator registers while relaunching an activity: only the members this app calls.
package app.recreate;

public class ActivityLifecycleHelper implements android.app.Application.ActivityLifecycleCallbacks {
    public ActivityLifecycleHelper(android.app.Activity p0) {}
    @Override
    public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {}
    @Override
    public void onActivityStarted(android.app.Activity activity) {}
    @Override
    public void onActivityResumed(android.app.Activity activity) {}
    @Override
    public void onActivityPaused(android.app.Activity activity) {}
    @Override
    public void onActivityStopped(android.app.Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {}
    @Override
    public void onActivityDestroyed(android.app.Activity activity) {}
}
