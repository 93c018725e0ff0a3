// Stand-in for the media3 AudioBecomingNoisyManager broadcast receiver (renamed app.audio.PlaybackCallbackHolder): only the members this app calls.
package app.audio;

public class PlaybackCallbackHolder extends android.content.BroadcastReceiver {
    public app.audio.BecomingNoisyManager options;
    public app.audio.BecomingNoisyListener player;
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {}
}
