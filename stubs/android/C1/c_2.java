// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package C1;

public class c_2 {
    public Object h;
    public Object i;
    public Object j;
}
