// Stand-in for media3 MediaCodecUtil.ScoreProvider (renamed codec.CatalogLoadTask).
package codec;

public interface CatalogLoadTask {
    int canHandle(Object p0);
}
