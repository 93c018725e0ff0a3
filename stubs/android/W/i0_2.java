// Stand-in for media3 PlayerMessage (obfuscated W.i0_2): only the members this app calls.
package W;

public class i0_2 {
    public W.MessageTarget a;
    public int c;
    public Object d;
    public void a(boolean p0) {}
}
