// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package V;

public class ExtraState {
    public ExtraState(int p0) {}
}
