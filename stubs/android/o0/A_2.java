// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

public class A_2 {
    public static Object c;
    public A_2(int p0, long p1) {}
    public A_2(long p0, long p1) {}
}
