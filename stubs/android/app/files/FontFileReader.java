// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package app.files;

public class FontFileReader {
    public static java.nio.MappedByteBuffer mapFile(android.content.Context p0, android.net.Uri p1) { return null; }
}
