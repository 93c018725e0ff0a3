// Stand-in for media3 MediaSource.MediaPeriodId (in package mediasource): only the members this app calls.
package mediasource;

public class MediaPeriodId {
}
