// Stand-in for the media-period queue tracker of the media3 analytics collector: only the members this app calls.
package X;

public class MediaPeriodQueueTracker {
    public g0.C_2 e;
}
