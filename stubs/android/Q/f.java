// Stand-in for the bundled audio-focus listener wrapper (obfuscated Q.f): only the members this app calls.
package Q;

public class f {
    public android.media.AudioManager.OnAudioFocusChangeListener b;
}
