// Stand-in for media3 MediaCodecAdapter.Configuration (obfuscated X.d_2): only the members this app calls.
package X;

public class d_2 {
    public Object a;
    public Object b;
    public Object d;
    public Object e;
    public Object f;
}
