// Stand-in for media3 DrmInitData.SchemeData: only the members this app calls.
package media;

public class DrmSchemeData {
    public java.util.UUID uuid;
}
