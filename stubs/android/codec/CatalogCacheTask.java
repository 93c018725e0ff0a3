// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package codec;

public class CatalogCacheTask {
    public static Object alternativeMimeType(media.MetadataFormat p0) { return null; }
}
