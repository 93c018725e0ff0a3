// Stand-in for media3 MediaCodecUtil.ScoreProvider (in package codec).
package codec;

public interface ScoreProvider {
    int canHandle(Object p0);
}
