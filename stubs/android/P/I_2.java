// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

/** PlaybackException: g is the error code (1000 unspecified, 2001 network failure, 2002 timeout, 2004 bad HTTP status). */
public class I_2 extends Exception {
    public int g;

    public I_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        g = errorCode;
    }
}
