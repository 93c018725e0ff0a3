// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package S;

public class q_2 extends android.telephony.TelephonyCallback {
    public q_2(S.s_2 p0) {}
}
