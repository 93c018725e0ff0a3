// Stand-in for an obfuscated class of the bundled media3/androidx libraries: only the members this app calls.
package S;

public interface m_2 {
    public default void b(Object p0) {}
    public default void onResult(app.media.store.LongBitSet p0) {}
}
