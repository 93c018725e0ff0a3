// Stand-in for media3 MediaMetricsListener.ErrorInfo (renamed metrics.ErrorInfo): only the members this app calls.
package metrics;

public class ErrorInfo {
    public int errorCode;
    public int subErrorCode;
    public ErrorInfo(int p0, int p1) { errorCode = p0; subErrorCode = p1; }
}
