/*
 * Immutable value for a motion photo: start position and size of the still photo, its presentation
 * timestamp in microseconds, and start position and size of the video. As a MetadataEntry it adds
 * nothing to a track, since configure does nothing and both wrapped-metadata getters return null.
 * Equality, hashing and toString all use the same five longs.
 */
package metadata;

import P.TrackConsumer;
import P.MetadataEntry;
import P.MetadataFormat;

import androidx.emoji2.text.r_2;

public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoSize;
    public final long photoStartPosition;
    public final long photoPresentationTimestampUs;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * Arguments run start, size, timestamp, start, size, which differs from the field declaration
     * order, so callers must follow the parameter list rather than the fields.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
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
        // Exact class comparison rather than instanceof; the class is final, so the two agree.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain seeded with 527 = 17 * 31, folding in the r_2.Q term of each field
        // from photoStartPosition to videoSize; int arithmetic wraps on overflow. If every term
        // were 0 the result would be 527 * 31^4 = 486695567.
        return r_2.Q(this.videoSize) + ((r_2.Q(this.videoStartPosition) + ((r_2.Q(this.photoPresentationTimestampUs) + ((r_2.Q(this.photoSize) + ((r_2.Q(this.photoStartPosition) + 527) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
