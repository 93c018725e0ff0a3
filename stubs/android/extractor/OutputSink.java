// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package extractor;

public interface OutputSink {
    public static Object handler = null;
    public static Object target = null;
    public default void endTracks() {}
    public default void seekMap(extractor.SeekInfo p0) {}
    public default extractor.TrackSink track(int p0, int p1) { return null; }
}
