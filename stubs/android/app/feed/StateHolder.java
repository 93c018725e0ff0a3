// Stand-in for the state holder the bundled player's playback watchdog reads: only the members this app calls.
package app.feed;

public class StateHolder {
    public Object state;
}
