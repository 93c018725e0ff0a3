// Stand-in for a media3 HandlerWrapper (renamed app.playback.HandlerThreadHolder): only the members this app calls.
package app.playback;

public class HandlerThreadHolder {
    public android.os.Handler handler;
    public void post(app.playback.VolumeUpdate p0) {}
}
