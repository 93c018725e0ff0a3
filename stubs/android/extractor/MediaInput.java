// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package extractor;

public interface MediaInput {
    public default void advancePeekPosition(int p0) {}
    public default long getLength() { return 0L; }
    public default long getPeekPosition() { return 0L; }
    public default long getPosition() { return 0L; }
    public default void peekFully(byte[] p0, int p1, int p2) {}
    public default boolean peekFully(byte[] p0, int p1, int p2, boolean p3) { return false; }
    public default int read(byte[] p0, int p1, int p2) { return 0; }
    public default void readFully(byte[] p0, int p1, int p2) {}
    public default boolean readFully(byte[] p0, int p1, int p2, boolean p3) { return false; }
    public default void resetPeekPosition() {}
    public default void skipFully(int p0) {}
}
