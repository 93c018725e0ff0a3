// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package R;

public class c_2 {
    public c_2(com.google.common.collect.ImmutableList p0) {}
}
