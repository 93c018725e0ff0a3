// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package mediasource;

public class CatalogLoadTask {
    public media.MetadataFormat format;
    public int selectionReason;
    public int trackType;
}
