// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package codec;

public class CodecInfo {
    public String mimeType;
    public boolean canDecode(media.MetadataFormat p0) { return false; }
    public boolean isFormatSupported(android.content.Context p0, media.MetadataFormat p1, boolean p2) { return false; }
}
