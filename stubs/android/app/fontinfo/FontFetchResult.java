// Stand-in for androidx FontsContractCompat.FontInfo (renamed app.fontinfo.FontFetchResult): only the members this app calls.
package app.fontinfo;

public class FontFetchResult {
    public int statusCode;
    public android.net.Uri uri;
}
