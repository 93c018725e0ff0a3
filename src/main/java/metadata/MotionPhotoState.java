/*
 * ExtraState subclass carrying one mutable long, value.
 */
package metadata;

import V.ExtraState;

public final class MotionPhotoState extends ExtraState {
    public long value;

    public MotionPhotoState(int i) {
        super(i);
    }
}
