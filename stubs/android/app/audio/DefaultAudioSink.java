// Stand-in for media3 DefaultAudioSink's shared AudioTrack release executor (in package app.audio): only the members this app calls.
package app.audio;

public class DefaultAudioSink {
    public static java.util.concurrent.ExecutorService executor;
    public static Object lock;
    public static int refCount;
}
