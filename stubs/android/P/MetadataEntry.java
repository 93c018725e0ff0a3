// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

public interface MetadataEntry {
    public default void configure(P.TrackConsumer p0) {}
    public default P.MetadataFormat getWrappedMetadata() { return null; }
    public default byte[] getWrappedMetadataBytes() { return null; }
}
