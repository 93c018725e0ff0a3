// Stand-in for androidx ActivityRecreator reflection holder (renamed app.recreate.ActivityCompatReflection): only the members this app calls.
package app.recreate;

public class ActivityCompatReflection {
    public static android.os.Handler mainHandler;
    public static java.lang.reflect.Field mainThreadField;
    public static java.lang.reflect.Method relaunchMethod;
    public static Object relaunchMethodA;
    public static Object relaunchMethodB;
    public static java.lang.reflect.Field tokenField;
}
