// Stand-in for androidx class androidx.emoji2.text: only the members this app calls.
package androidx.emoji2.text;

public class k_2 {
    public k_2(app.emoji.MetadataRepoLoaderCallback p0, java.util.concurrent.ThreadPoolExecutor p1) {}
}
