// Stand-in for media3 DrmInitData (renamed media.DrmInitData): only the members this app calls.
package media;

public class DrmInitData {
    public int schemeDataCount;
    public media.DrmSchemeData[] schemeDatas;
}
