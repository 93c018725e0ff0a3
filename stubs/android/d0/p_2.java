// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package d0;

public class p_2 {
    public String a;
    public boolean h;
}
