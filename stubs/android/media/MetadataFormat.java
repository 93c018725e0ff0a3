// Stand-in for media3 Format (renamed media.MetadataFormat): only the members this app calls.
package media;

public class MetadataFormat {
    public media.DrmInitData drmInitData;
    public int height;
    public String mimeType;
}
