// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package d0;

public class h_2 {
    public Object a;
    public void b() {}
}
