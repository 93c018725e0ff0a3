/*
 * Static pass-throughs to android.os.Trace for async sections, counters and the enabled check;
 * begin and end calls pair by matching name and cookie.
 */
package locale;

import android.os.Trace;

public abstract class TraceSupport {
    public static void beginAsyncSection(String str, int i) {
        Trace.beginAsyncSection(str, i);
    }

    public static void endAsyncSection(String str, int i) {
        Trace.endAsyncSection(str, i);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    public static void setTraceCounter(String str, long j) {
        Trace.setCounter(str, j);
    }
}
