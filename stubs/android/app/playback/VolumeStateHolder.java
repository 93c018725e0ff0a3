// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.playback;

public class VolumeStateHolder {
    public Object primary;
    public Object primaryId;
    public Object secondary;
    public Integer secondaryId;
}
