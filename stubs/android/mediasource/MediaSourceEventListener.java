// Stand-in for media3 MediaSourceEventListener (in package mediasource): only the members this app calls.
package mediasource;

public class MediaSourceEventListener {
    public void onLoadData(int p0, mediasource.MediaPeriodId p1, mediasource.MediaLoadData p2) {}
    public void onPeriodLoadData(int p0, Object p1, mediasource.MediaLoadData p2) {}
}
