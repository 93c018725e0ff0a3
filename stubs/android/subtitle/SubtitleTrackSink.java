// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package subtitle;

public class SubtitleTrackSink extends extractor.TrackSink {
    public boolean tracksEnded;
    public SubtitleTrackSink(extractor.TrackSink p0, subtitle.SubtitleParserFactory p1) {}
}
