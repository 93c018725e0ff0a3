// Stand-in for the androidx TypefaceCompat implementation object (TypefaceCompatBaseImpl) behind TypefaceBuilder.impl: only the members this app calls.
package app.typeface;

public class TypefaceCompatImpl {
    public android.graphics.Typeface build(android.content.Context p0, app.fontinfo.FontFetchResult[] p1, int p2) { return null; }
}
