/*
 * The meaning of lock, value, extra and count depends on which constructor ran. acquireLooper and
 * releaseLooper need the no-argument constructor, because they lock on lock and cast value and
 * extra to Looper and HandlerThread. flags reads count as a code.
 */
package app.catalog;

import android.os.HandlerThread;
import android.os.Looper;

import androidx.emoji2.text.r_2;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

/**
 * Shared holder: update metadata (name, code, download url, changelog), a
 * reference-counted playback looper (lock, count, looper, thread), or a
 * name/number pair with a list and raw data.
 */
public final class UpdateInfo {
    public final Object lock;
    public Object value;
    public Object extra;
    public int count;

    /**
     * The version name is kept in lock, the version code in count, the download URL in value and
     * the changelog in extra.
     */
    public UpdateInfo(JSONObject update) {
        this.lock = update.optString("version_name");
        this.count = update.optInt("version_code");
        this.value = update.optString("download_url");
        this.extra = update.optString("changelog");
        update.optString("sha256");
        update.optBoolean("mandatory");
    }

    /**
     * A count of 2 gives 2048, 3 gives 512, and any other value gives 0.
     */
    public int flags() {
        int code = this.count;
        if (code != 2) {
            if (code != 3) {
                return 0;
            }
            return 512;
        }
        return 2048;
    }

    /**
     * The first call starts the handler thread and stores its looper. Each later call returns the
     * same looper and raises count.
     */
    public Looper acquireLooper() {
        Looper looper;
        synchronized (lock) {
            if (this.value == null) {
                r_2.w(this.count == 0 && this.extra == null);
                HandlerThread handlerThread = new HandlerThread("ExoPlayer:Playback", -16);
                this.extra = handlerThread;
                handlerThread.start();
                // HandlerThread.getLooper blocks until the thread has prepared its looper, so the
                // stored value is not null.
                this.value = ((HandlerThread) this.extra).getLooper();
            }
            this.count++;
            looper = (Looper) this.value;
        }
        return looper;
    }

    /**
     * Each acquire must be matched by one release. After two acquires count is 2. The first
     * release leaves 1, and the second quits the thread and clears both fields, so the next
     * acquire starts a new thread.
     */
    public void releaseLooper() {
        synchronized (lock) {
            r_2.w(this.count > 0);
            if (--this.count == 0) {
                HandlerThread handlerThread = (HandlerThread) this.extra;
                if (handlerThread != null) {
                    handlerThread.quit();
                    this.extra = null;
                    this.value = null;
                }
            }
        }
    }

    public UpdateInfo() {
        this.lock = new Object();
        this.value = null;
        this.extra = null;
        this.count = 0;
    }

    public UpdateInfo(int type, String name, int number, ArrayList list, byte[] data) {
        this.lock = name;
        this.count = number;
        // A null list becomes the shared empty list. Otherwise the list is wrapped read-only, and
        // the data array is stored as given.
        this.value = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
        this.extra = data;
    }
}
