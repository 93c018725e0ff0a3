// Stand-in for media3 MediaLoadData (in package mediasource): only the members this app calls.
package mediasource;

public class MediaLoadData {
    public media.MetadataFormat format;
    public int selectionReason;
    public int trackType;
}
