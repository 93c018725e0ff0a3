// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package analytics;

public class EventTime {
    public mediasource.MediaPeriodId periodId;
    public media.Timeline timeline;
}
