// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package P;

/** Timeline.Window: l is the window's default position in microseconds (a Long, 0 here). */
public class T_2 {
    public Object l;
}
