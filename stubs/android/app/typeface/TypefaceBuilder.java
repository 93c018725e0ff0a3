// Stand-in for androidx TypefaceCompat (renamed app.typeface.TypefaceBuilder): only the members this app calls.
package app.typeface;

public class TypefaceBuilder {
    public static app.typeface.TypefaceCompatImpl impl;
}
