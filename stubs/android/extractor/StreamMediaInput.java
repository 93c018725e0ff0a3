// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package extractor;

public class StreamMediaInput {
    public int peekOffset;
    public long peekPosition;
    public long position;
    public void advancePeekPosition(int p0, boolean p1) {}
    public long getLength() { return 0L; }
    public boolean peekFully(byte[] p0, int p1, int p2, boolean p3) { return false; }
    public int read(byte[] p0, int p1, int p2) { return 0; }
    public boolean readFully(byte[] p0, int p1, int p2, boolean p3) { return false; }
    public void skipFully(int p0, boolean p1) {}
}
