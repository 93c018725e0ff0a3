/*
 * One class serving several unrelated roles, chosen by constructor. The three Object fields and
 * the active flag hold different types for each role, and each method casts them to the type its
 * role needs. One role wraps an extractor OutputSink so that type-3 tracks get a SubtitleTrackSink
 * per id. One holds three strings checked by isConfigured. Others hold rotation matrices, a
 * playback callback holder, or a Spatializer with its state listener. Calling a method on an
 * instance built by a constructor of another role throws ClassCastException.
 */
package app.catalog;

import threading.HandlerFactory;
import threading.HandlerThreadHolder;

import rendering.HandlerExecutor;
import rendering.SurfaceRendererHolder;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.Objects;

import activity.ActivityBase;
import app.home.callbacks.DispatchRunnable;

import video.ViewHolderRelease;
import audio.AudioManagerCompat;
import audio.PlaybackCallbackHolder;

import extractor.OutputSink;
import extractor.SeekInfo;
import extractor.TrackSink;

import spatial.SpatializerStateListener;

import subtitle.SubtitleParserFactory;
import subtitle.SubtitleTrackSink;

public final class MediaSourceWrapper implements OutputSink {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public boolean active;

    /**
     * For the four-argument string constructor: true only when active is set and all three strings
     * are non-empty.
     */
    public final boolean isConfigured() {
        if (!active) {
            return false;
        }
        if (((String) primary).isEmpty()) {
            return false;
        }
        if (((String) secondary).isEmpty()) {
            return false;
        }
        return !((String) tertiary).isEmpty();
    }

    /**
     * Needs tertiary to be a HandlerThreadHolder. It posts a DispatchRunnable with code 4 and
     * clears active, so a second call does nothing.
     */
    public final void unregister() {
        if (!this.active) {
            return;
        }
        DispatchRunnable dispatchRunnable = new DispatchRunnable(4, this);
        ((HandlerThreadHolder) this.tertiary).post(dispatchRunnable);
        this.active = false;
    }

    @Override
    public void endTracks() {
        ((OutputSink) this.primary).endTracks();
        // active is set by track() for any type other than 3 or 5. Only then is each subtitle sink
        // created so far marked as ended, after the wrapped output has been told.
        if (this.active) {
            int i = 0;
            while (true) {
                SparseArray sparseArray = (SparseArray) this.tertiary;
                if (i >= sparseArray.size()) {
                    break;
                }
                ((SubtitleTrackSink) sparseArray.valueAt(i)).tracksEnded = true;
                i++;
            }
        }
    }

    @Override
    public final TrackSink track(int id, int type) {
        // Types 3 and 5 leave active untouched, whatever its current value.
        if (!(type == 3 || type == 5)) {
            this.active = true;
        }
        OutputSink output = (OutputSink) this.primary;
        if (type != 3) {
            return output.track(id, type);
        }
        // Tracks of type 3 get one wrapping output per id, created on first request.
        SparseArray sparseArray = (SparseArray) this.tertiary;
        SubtitleTrackSink existing = (SubtitleTrackSink) sparseArray.get(id);
        if (existing != null) {
            return existing;
        }
        // The wrapped output's own track is requested once per id. Later calls with the same id
        // return the cached sink without asking the output again.
        SubtitleTrackSink created = new SubtitleTrackSink(output.track(id, type), (SubtitleParserFactory) this.secondary);
        sparseArray.put(id, created);
        return created;
    }

    @Override
    public void seekMap(SeekInfo seekInfo) {
        ((OutputSink) this.primary).seekMap(seekInfo);
    }

    /**
     * Builds a rotation about the Y axis into a column-major OpenGL matrix from elements 8 and 10
     * of rotation, normalised by their length. For example, rotation[8] = 0 and rotation[10] = 2
     * give n = 2, cos = 1, sin = 0, so the result stays identity. If both elements are 0, the
     * division yields NaN entries.
     */
    public static void setRotationMatrix(float[] matrix, float[] rotation) {
        Matrix.setIdentityM(matrix, 0);
        float sqrt = (float) Math.sqrt((rotation[8] * rotation[8]) + (rotation[10] * rotation[10]));
        matrix[0] = rotation[10] / sqrt;
        matrix[2] = rotation[8] / sqrt;
        matrix[8] = (-rotation[8]) / sqrt;
        matrix[10] = rotation[10] / sqrt;
    }

    public MediaSourceWrapper(OutputSink output, SubtitleParserFactory parserFactory) {
        this.primary = output;
        this.secondary = parserFactory;
        // The SparseArray maps track id to SubtitleTrackSink and is filled lazily by track().
        this.tertiary = new SparseArray();
    }

    public MediaSourceWrapper(boolean z, String str, String str2, String str3) {
        this.active = z;
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
    }

    /**
     * Two 16-float buffers for the rotation matrix and a temporary matrix, plus a
     * ViewHolderRelease. active stays false.
     */
    public MediaSourceWrapper() {
        float[] rotationMatrix = new float[16];
        float[] tempMatrix = new float[16];
        ViewHolderRelease viewHolderRelease = new ViewHolderRelease();

        this.primary = rotationMatrix;
        this.secondary = tempMatrix;
        this.tertiary = viewHolderRelease;
    }

    public MediaSourceWrapper(ActivityBase context, Looper looper, Looper playbackLooper, SurfaceRendererHolder surfaceRendererHolder, HandlerFactory handlerFactory) {
        this.primary = context.getApplicationContext();
        this.tertiary = handlerFactory.createHandler(looper, null);
        // Built last because it receives this, while primary and tertiary are already set.
        this.secondary = new PlaybackCallbackHolder(this, handlerFactory.createHandler(playbackLooper, null), surfaceRendererHolder);
    }

    /**
     * A null context, or disabled being TRUE, leaves every field null and active false. A null
     * disabled counts as enabled.
     */
    public MediaSourceWrapper(Context context, Runnable runnable, Boolean disabled) {
        AudioManager audioManager = context == null ? null : AudioManagerCompat.getAudioManager(context);
        if (!(audioManager == null || Boolean.TRUE.equals(disabled))) {
            Spatializer spatializer = audioManager.getSpatializer();
            this.primary = spatializer;
            // active reflects whether the spatializer reports any immersive audio level at
            // construction time.
            this.active = spatializer.getImmersiveAudioLevel() != 0;
            // Must be constructed on a thread with a Looper. Otherwise requireNonNull throws, and
            // state-change callbacks are delivered through this handler.
            Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
            this.secondary = handler;
            SpatializerStateListener listener = new SpatializerStateListener(runnable);
            this.tertiary = listener;
            spatializer.addOnSpatializerStateChangedListener(new HandlerExecutor(1, handler), listener);
        } else {
            this.primary = null;
            this.active = false;
            this.secondary = null;
            this.tertiary = null;
        }
    }
}
