// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package locale;

public interface LocaleSource {
    public default java.util.Locale get(int p0) { return null; }
    public default Object getLocaleList() { return null; }
    public default boolean isEmpty() { return false; }
    public default int size() { return 0; }
    public default String toLanguageTags() { return null; }
}
