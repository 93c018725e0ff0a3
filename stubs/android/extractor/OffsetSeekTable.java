// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package extractor;

public class OffsetSeekTable {
    public OffsetSeekTable(app.media.store.LongBitSet p0, extractor.SeekTable p1, extractor.SeekTable p2) {}
}
