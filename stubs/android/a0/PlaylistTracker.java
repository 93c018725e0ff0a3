// Stand-in for the media3 HLS playlist tracker held by an HLS media period: only the members this app calls.
package a0;

public class PlaylistTracker {
    public java.util.HashMap j;
}
