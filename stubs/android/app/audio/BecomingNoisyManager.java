// Stand-in for media3 AudioBecomingNoisyManager as seen from its receiver: only the members this app calls.
package app.audio;

public class BecomingNoisyManager {
    public boolean enabled;
}
