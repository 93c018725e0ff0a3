// Stand-in for media3 TrackGroup (obfuscated P.V_2): only the members this app calls.
package P;

public class V_2 {
    public int a;
    public int c;
}
