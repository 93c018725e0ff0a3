// Stand-in for androidx emoji2 DefaultEmojiCompatConfig (in package app.emoji): only the members this app calls.
package app.emoji;

public class DefaultEmojiCompatConfig {
    public static androidx.emoji2.text.f create(Object p0) { return null; }
}
