/*
 * Maps between playback time and byte position for a stream whose bytes arrive at a fixed bitrate:
 * time in microseconds is the bytes past the first frame times 8,000,000, divided by the bits per
 * second. The constructor works out the data length and the total duration once. b turns a
 * position into a time, and d turns a time into one or two frame-aligned seek points. Seeking is
 * offered when the length is known or seekWithoutLength is set.
 */
package H0;

import o0.A_2;
import o0.y_2;
import o0.z_2;

/**
 * 用于固定比特率流的查找映射。<p/>
 */
public final class ConstantBitrateSeeker implements Seeker, z_2 {
    public final long f;
    public final long b;
    public final long i;
    public final int c;
    public final int k;
    public final int e;
    public final int j;
    public final long d;
    public final long a;
    public final long m;
    public final boolean g;
    public final boolean l;
    public final boolean h;


    /**
     * @param inputLength      输入流的内容长度，以字节为单位；或者如果内容长度未知，则为-1。
     * @param firstFramePosition 输入流的第一个帧的位置，以字节为单位。
     * @param bitrate          流的每秒比特数。
     * @param frameSize      帧大小，以字节为单位；为-1时按1处理。
     */
    public ConstantBitrateSeeker(long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean seekWithoutLength, boolean isLive) {
        this.a = inputLength;
        this.b = firstFramePosition;
        // A frame size of -1 becomes 1, so offsets align to single bytes; c is used for alignment
        // while k keeps the value as passed.
        this.c = frameSize == -1 ? 1 : frameSize;
        this.e = bitrate;
        this.g = seekWithoutLength;
        this.h = isLive;
        // With an unknown length, d becomes -1, the value that a() and the seek method test.
        if (inputLength == -1) {
            this.d = -1;
            // 时长未知
            this.f = -9223372036854775807L;
        } else {
            this.d = inputLength - firstFramePosition;
            // A negative data length counts as 0. Example: 1,000,100 bytes, first frame at 100 and
            // 128000 bit/s give 1,000,000 × 8,000,000 / 128000 = 62,500,000 µs.
            this.f = (Math.max(0, this.d) * 8000000L) / bitrate;
        }
        this.i = firstFramePosition;
        this.j = bitrate;
        this.k = frameSize;
        this.l = seekWithoutLength;
        this.m = this.a == -1 ? -1L : this.a;
    }

    @Override
    public final boolean a() {
        return d != -1 || g;
    }

    @Override
    public final long f() {
        return f;
    }

    @Override
    public final boolean g() {
        return h;
    }

    /**
     * 计算文件中给定字节位置对应的时间
     *
     * @param position 文件中的字节位置。
     * @return 对应的时间戳，以微秒为单位。
     */
    @Override
    public final long b(long position) {
        return (Math.max(0, position - b) * 8000000L) / e;
    }

    /**
     * 计算得到目标时间点的查找点。
     *
     * @param timeUs 相对于媒体开始位置的时间戳，以微秒为单位
     * @return 返回一个y_2对象，包含目标时间点前后两个A_2，如果无法确定这样的时间点，则包含两个相同的A_2。
     */
    @Override
    public final y_2 d(long timeUs) {
        // With no length and no seekWithoutLength, only time 0 at the first frame is returned.
        if (d == -1 && !g) {
            A_2 dataSpecSeekPoint = new A_2(0, b);
            return new y_2(dataSpecSeekPoint, dataSpecSeekPoint);
        }

        // 每一次seek时，只需要知道目标时间点大致的字节偏移量，然后找到该范围的起始字节偏移量即可。
        long seekFrame = (e * timeUs) / 8000000L;
        // seekFrame is a byte count, rounded down to a frame boundary and then kept from passing
        // the start of the last whole frame. Example: 128000 bit/s at 1,000,000 µs gives 16000
        // bytes; 417-byte frames round that to 38 × 417 = 15846.
        long seekOffset = (seekFrame / c) * c;
        if (d != -1) {
            seekOffset = Math.min(seekOffset, d - c);
        }
        seekOffset = Math.max(seekOffset, 0) + b;

        // The time is recomputed from the aligned offset, so it never exceeds timeUs; with the
        // first frame at 100, offset 15946 maps to 990375 µs.
        long seekTimeUs = (Math.max(0, seekOffset - b) * 8000000L) / e;
        A_2 firstSeekPoint = new A_2(seekTimeUs, seekOffset);
        if (d != -1) {
            if (seekTimeUs < timeUs) {
                // When the aligned point falls short, the next frame becomes the later bound if it
                // starts before the input length; in the example, 16363 maps to 1016437 µs.
                long secondOffset = seekOffset + c;
                if (secondOffset < a) {
                    long secondTimeUs = (Math.max(0, secondOffset - b) * 8000000L) / e;
                    A_2 secondSeekPoint = new A_2(secondTimeUs, secondOffset);
                    return new y_2(firstSeekPoint, secondSeekPoint);
                }
            }
        }
        return new y_2(firstSeekPoint, firstSeekPoint);
    }

    @Override
    public final int e() {
        return j;
    }

    @Override
    public final long c() {
        return m;
    }
}
