// Stand-in for the settings-list adapter of media3 PlayerControlView: only the members this app calls.
package Y0;

public class SettingsAdapter {
    public String[] d;
}
