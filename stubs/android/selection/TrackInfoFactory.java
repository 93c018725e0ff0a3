// Stand-in for the media3 track-info factory used by DefaultTrackSelector (renamed selection.TrackInfoFactory).
package selection;

public interface TrackInfoFactory {
    com.google.common.collect.ImmutableList buildEntries(int p0, media.TrackGroup p1, int[] p2);
}
