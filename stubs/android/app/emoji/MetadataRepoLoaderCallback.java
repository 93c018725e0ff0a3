// Stand-in for androidx emoji2 EmojiCompat.MetadataRepoLoaderCallback (in package app.emoji): only the members this app calls.
package app.emoji;

public class MetadataRepoLoaderCallback {
    public void onFailed(Throwable p0) {}
    public void onLoaded(app.view.EmojiMetadataHolder p0) {}
}
