// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package o0;

/** media3 SeekPoint: a time in microseconds and its byte position; c is the start point (0, 0). */
public class A_2 {
    public static Object c = new A_2(0L, 0L);
    public final long timeUs;
    public final long position;

    public A_2(int p0, long p1) { this((long) p0, p1); }

    public A_2(long p0, long p1) {
        timeUs = p0;
        position = p1;
    }
}
