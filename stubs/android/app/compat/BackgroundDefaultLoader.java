// Stand-in for the androidx emoji2 EmojiCompatInitializer.BackgroundDefaultLoader (in package app.compat): only the members this app calls.
package app.compat;

public class BackgroundDefaultLoader {
    public Object context;
}
