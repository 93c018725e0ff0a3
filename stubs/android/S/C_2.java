// Stand-in for media3 SystemHandlerWrapper.SystemMessage (obfuscated S.C_2): only the members this app calls.
package S;

public class C_2 {
    public android.os.Message a;

    /** Sends the message to its handler. */
    public void b() {
        android.os.Message message = a;
        a = null;
        message.sendToTarget();
    }
}
