// Stand-in for media3 PlaybackException (renamed media.PlaybackException): only the members this app calls.
package media;

public class PlaybackException extends java.lang.Exception {
    public int errorCode;
}
