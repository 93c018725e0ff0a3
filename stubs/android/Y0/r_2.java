// Stand-in for media3 PlayerControlView track information (obfuscated Y0.r_2): only the members this app calls.
package Y0;

public class r_2 {
    public P.TracksGroup a;
    public Object b;
    public String c;
}
