// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.network;

public class SampleQueue {
    public int head;
    public java.util.ArrayList items;
    public int size;
    public int sum;
}
