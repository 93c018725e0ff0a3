// Stand-in for media3 BaseRenderer as read through a renderer holder: only the members this app calls.
package W;

public class BaseRenderer {
    public int h;
}
