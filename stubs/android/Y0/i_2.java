// Stand-in for media3 PlayerControlView track-selection adapter (obfuscated Y0.i_2): only the members this app calls.
package Y0;

public class i_2 {
    public Y0.t_2 d;
    public int e;
    public Y0.t_2 f;
}
