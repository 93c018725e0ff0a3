// Stand-in for a media3 track-selection holder (renamed selection.ResourceReleaser): the natural value ordering it keeps.
package selection;

public class ResourceReleaser {
    public static com.google.common.collect.Ordering valueRanking = com.google.common.collect.Ordering.natural();
}
