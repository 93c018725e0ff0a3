// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

public class s_2 {
    public long e;
    public long j;
}
