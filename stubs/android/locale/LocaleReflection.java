// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package locale;

public class LocaleReflection {
    public static java.lang.reflect.Method traceMethod;
}
