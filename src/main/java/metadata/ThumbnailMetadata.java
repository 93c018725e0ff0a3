/*
 * Immutable metadata entry holding one presentation time in microseconds. It contributes nothing
 * to a track, since configure is empty and both wrapped-metadata getters return null.
 */
package metadata;

import P.TrackConsumer;
import P.MetadataEntry;
import P.MetadataFormat;

import androidx.emoji2.text.r_2;

public final class ThumbnailMetadata implements MetadataEntry {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override // P.MetadataEntry
    public final void configure(TrackConsumer trackConsumer) {
    }

    @Override // P.MetadataEntry
    public final MetadataFormat getWrappedMetadata() {
        return null;
    }

    @Override // P.MetadataEntry
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check; the class is final, so instanceof would agree.
        if (obj == null || ThumbnailMetadata.class != obj.getClass()) {
            return false;
        }
        return this.presentationTimeUs == ((ThumbnailMetadata) obj).presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        // Same 17 * 31 = 527 seed as a 31-multiplier hash over a single field, so the result is
        // just 527 plus the r_2.Q term.
        return r_2.Q(this.presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
