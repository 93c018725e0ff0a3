// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package extractor;

public interface MediaOutput {
    public default void endTracks() {}
    public default void seekMap(extractor.OffsetSeekTable p0) {}
    public default void seekMap(extractor.SeekTable p0) {}
    public default extractor.TrackSink track(int p0, int p1) { return null; }
}
