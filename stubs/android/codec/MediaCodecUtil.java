// Stand-in for media3 MediaCodecUtil (in package codec): only the members this app calls.
package codec;

public class MediaCodecUtil {
    public static Object alternativeMimeType(media.MetadataFormat p0) { return null; }
}
