// Stand-in for the androidx emoji2 font-request metadata loader (obfuscated androidx.emoji2.text.p_2): only the members this app calls.
package androidx.emoji2.text;

public class p_2 {
    public android.content.Context a;
    public app.fonts.FontRequestConfig c;
    public Object d;
    public java.util.concurrent.ThreadPoolExecutor f;
    public app.emoji.MetadataRepoLoaderCallback h;
    public void b() {}
    public app.fontinfo.FontFetchResult d() { return null; }
}
