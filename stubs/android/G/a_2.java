// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package G;

public class a_2 {
    public float d;
    public long e;
    public long f;
    public long g;
    public float h;
    public long i;
    public float a(long p0) { return 0f; }
}
