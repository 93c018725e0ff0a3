// Stand-in for media3 ExoPlayerImpl (obfuscated W.D_2): only the members this app calls.
package W;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

/**
 * A plain player with no renderers: nothing is decoded or shown. It keeps a playlist (p, one
 * holder per media item), the playback info p0 (timeline a, current period uid b.a, state e:
 * 1 idle, 2 buffering, 3 ready, 4 ended, position s in us), play-when-ready and a position
 * clock that runs on SystemClock.elapsedRealtime() while playing. Preparing opens the current
 * item's URI with a short GET on a background thread; the outcome is applied on the main thread:
 * a 2xx answer makes it READY, otherwise it goes IDLE with a PlaybackException (2001 connection
 * failure, 2002 timeout, 2004 HTTP status, 1000 no or bad URI). The duration is unknown
 * (C.TIME_UNSET) unless a test sets it with setDurationForTest. Listener events are sent on the
 * main thread: j = onMediaItemTransition, F = onMediaMetadataChanged, y/g = onPlayerErrorChanged/
 * onPlayerError, d = onPlaybackStateChanged, B = onPlayWhenReadyChanged, H = onIsPlayingChanged,
 * s = onRenderedFirstFrame, p = onTrackSelectionParametersChanged.
 */
public class D_2 extends N.b implements app.player.PlaybackSession {
    private static final long TIME_UNSET = -9223372036854775807L;
    /** The period uid while the playlist is empty. */
    private static final Object NO_PERIOD = new Object();

    public S.c_2 C;
    public Object F;
    public int H;
    public boolean I;
    public int J;
    public Object K;
    public boolean L;
    public g0.g0_2 Q;
    public P.D_2 T;
    public Object U;
    public Object a;
    public boolean e0;
    public R.c_2 f0_2;
    public W.K_2 l;
    public S.ListenerSet m;
    public P.S_2 o;
    public java.util.ArrayList p;
    public W.f0 p0;
    public int q0;
    public long r0;
    public X.e_2 s;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable endCheck = this::reachEnd;
    private boolean playWhenReady;
    /** The position at positionAt (elapsed realtime); it advances from there while playing. */
    private long positionMs;
    private long positionAt;
    private long durationMs = TIME_UNSET;
    /** Raised whenever a pending open is superseded; a late outcome with an old token is dropped. */
    private int loadToken;
    private boolean firstFrameDue;
    private boolean released;
    private P.I_2 error;
    private P.Z_2 trackParameters;

    public D_2(W.n_2 builder) {
        builder.z = true;
        m = new S.ListenerSet();
        l = new K_2(this);
        a = new P.T_2();
        o = new P.S_2();
        p = new ArrayList();
        Q = new g0.g0_2(new int[0], new Random());
        p0 = info(new k0_2(p, Q), NO_PERIOD, 1, 0L);
        f0_2 = new R.c_2(com.google.common.collect.ImmutableList.of());
        T = P.D_2.B;
        q0 = -1;
    }

    /** Test hook: the items' duration in ms (C.TIME_UNSET = unknown); playing up to it ends the item. */
    public void setDurationForTest(long durationMs) {
        settle();
        this.durationMs = durationMs;
        scheduleEnd();
    }

    // ---- state

    /** The window index of the info's period (the masked index while its timeline is empty). */
    public int B(W.f0 p0) {
        if (p0.a.p()) return q0;
        return p0.a instanceof k0_2 ? ((k0_2) p0.a).b(p0.b.a) : -1;
    }

    public long C() { return z().p() ? TIME_UNSET : durationMs; }

    public boolean D() { return playWhenReady && p0.e == 3; }

    public int E() { return p0.e; }

    /** Current item seekable: there is a current item and it is buffering or ready. */
    @Override
    public boolean f() { return !z().p() && (p0.e == 2 || p0.e == 3); }

    public P.Z_2 H() { return trackParameters; }

    public void V(P.Z_2 p0) {
        trackParameters = p0;
        send(19, listener -> listener.p(p0));
    }

    /** Content position in ms of the info (the live position for the player's own info). */
    public long s(W.f0 p0) {
        if (p0 == this.p0) return x();
        return p0.s == TIME_UNSET ? 0L : p0.s / 1000L;
    }

    public int v() { return Math.max(0, B(p0)); }

    public long x() {
        long position = positionMs + (D() ? SystemClock.elapsedRealtime() - positionAt : 0L);
        return durationMs == TIME_UNSET || z().p() ? position : Math.min(position, durationMs);
    }

    /** Position in us (a Long) of the info. */
    public Object y(W.f0 p0) { return S.H_2.M(s(p0)); }

    public P.U_2 z() { return p0.a; }

    // ---- playlist edits (also used by the app's inlined removal)

    public static W.f0 J(W.f0 p0, int p1) {
        W.f0 copy = copy(p0);
        copy.e = p1;
        return copy;
    }

    /** p0 with timeline p1 and the period position p2 (period uid, position in us) from L. */
    public W.f0 K(W.f0 p0, W.k0_2 p1, Pair p2) {
        W.f0 masked = copy(p0);
        masked.a = p1;
        boolean none = p1.p() || p2 == null;
        masked.b = period(none ? NO_PERIOD : p2.first);
        masked.s = masked.d = none ? S.H_2.M(r0) : (Long) p2.second;
        return masked;
    }

    /** The period position of window p1 at p2 ms, or null (the index and position kept as masking) for an empty timeline. */
    public Pair L(W.k0_2 p0, int p1, long p2) {
        if (p0.p()) {
            q0 = p1;
            r0 = p2 == TIME_UNSET ? 0L : p2;
            return null;
        }
        if (p1 < 0 || p1 >= p0.holders.length) {
            p1 = 0;
            p2 = TIME_UNSET;
        }
        return p0.i((P.T_2) a, o, p1, S.H_2.M(p2));
    }

    /** Applies a playlist edit's info (transition reason 3 when the current item changes); a new current item is loaded. */
    public void a0(W.f0 p0, int p1, boolean p2, int p3, Object p4, int p5, boolean p6) {
        if (released) return;
        boolean reload = !p0.b.a.equals(this.p0.b.a) && !p0.a.p() && (p0.e == 2 || p0.e == 3);
        apply(reload ? J(p0, 2) : p0, 3, null);
        if (reload) open();
    }

    /** Applies an info reported by the playback side (p3 = discontinuity reason, 0 auto transition). */
    public void a0(W.f0 p0, int p1, boolean p2, Object p3, long p4, int p5, boolean p6) {
        if (released) return;
        apply(p0, Integer.valueOf(0).equals(p3) ? 1 : 3, null);
    }

    public java.util.ArrayList p(com.google.common.collect.ImmutableList p0) { return holders(p0); }

    public java.util.ArrayList p(java.util.ArrayList p0) { return holders(p0); }

    /** Sets the playlist (from p(items)) at index p1 (-1: the first) and p2 ms (C.TIME_UNSET, or p3: the start). */
    public void S(java.util.ArrayList p0, int p1, long p2, boolean p3) {
        if (released) return;
        p.clear();
        p.addAll(p0);
        int count = p.size();
        int[] order = new int[count];
        for (int i = 0; i < count; i++) order[i] = i;
        Q = new g0.g0_2(order, new Random());
        k0_2 timeline = new k0_2(p, Q);
        int index = p3 || p1 < 0 || p1 >= count ? 0 : p1;
        long position = p3 || p2 == TIME_UNSET ? 0L : Math.max(0L, p2);
        loadToken++;
        if (count == 0) {
            q0 = index;
            r0 = position;
            apply(info(timeline, NO_PERIOD, this.p0.e == 1 ? 1 : 4, position), 3, null);
            return;
        }
        int state = this.p0.e == 1 ? 1 : 2;
        apply(info(timeline, timeline.holders[index].uid, state, position), 3, null);
        if (state == 2) open();
    }

    // ---- commands

    /** Prepare: an empty playlist ends at once, otherwise the current item is opened (BUFFERING). */
    public void N() {
        if (released || p0.e != 1) return;
        clearError();
        if (z().p()) {
            apply(now(4), -1, null);
            return;
        }
        apply(now(2), -1, null);
        open();
    }

    /** Release: stops for good; no callback is sent afterwards and late load outcomes are dropped. */
    public void O() {
        if (released) return;
        p0 = now(1);
        released = true;
        loadToken++;
        main.removeCallbacks(endCheck);
        m.release();
    }

    /** Stop: IDLE, the playlist and position kept. */
    public void X(Object p0) {
        if (released) return;
        loadToken++;
        clearError();
        apply(now(1), -1, null);
    }

    /** Sets play-when-ready (p1) for reason p0. */
    public void Z(int p0, boolean p1) {
        if (released || playWhenReady == p1) return;
        boolean wasPlaying = D();
        settle();
        playWhenReady = p1;
        send(5, listener -> listener.B(p0, p1));
        if (wasPlaying != D()) send(7, listener -> listener.H(D()));
        renderFirstFrame();
        scheduleEnd();
    }

    /** Seek to the current item's default position. */
    public void b() { i(v(), TIME_UNSET, false); }

    public void c0() {}

    /** Play. */
    public void h() { Z(1, true); }

    /** Seek to item p0 at p1 ms (C.TIME_UNSET: its start); p2 marks a repeat of the current item. */
    public void i(int p0, long p1, boolean p2) {
        if (released || p0 < 0) return;
        long position = p1 == TIME_UNSET ? 0L : Math.max(0L, p1);
        if (z().p()) {
            q0 = p0;
            r0 = position;
            return;
        }
        if (p0 >= ((k0_2) z()).holders.length) return;
        moveTo(p0, position, p0 != v() ? 2 : p2 ? 0 : -1);
    }

    /** Seek to the previous item (command 6, the only one the app sends); repeat one counts as off. */
    public void m(int p0) {
        if (released || z().p()) return;
        int previous = z().k(v(), H == 1 ? 0 : H, I);
        if (previous != -1) i(previous, TIME_UNSET, previous == v());
    }

    public void releaseAll() {}

    // ---- helpers

    void acknowledge() {
        if (J > 0) J--;
    }

    private static ArrayList holders(List items) {
        ArrayList holders = new ArrayList();
        for (Object item : items) holders.add(new A_2((P.A_2) item));
        return holders;
    }

    private static g0.C_2 period(Object uid) {
        g0.C_2 id = new g0.C_2();
        id.a = uid;
        return id;
    }

    private static W.f0 info(P.U_2 timeline, Object uid, int state, long positionMs) {
        W.f0 info = new W.f0();
        info.a = timeline;
        info.b = period(uid);
        info.e = state;
        info.s = info.d = S.H_2.M(positionMs);
        return info;
    }

    private static W.f0 copy(W.f0 from) {
        W.f0 info = new W.f0();
        info.a = from.a;
        info.b = from.b;
        info.d = from.d;
        info.e = from.e;
        info.s = from.s;
        return info;
    }

    private P.A_2 currentItem() {
        int index = B(p0);
        return z().p() || index < 0 ? null : ((k0_2) z()).holders[index].item;
    }

    /** Fixes the running position into positionMs and p0.s. */
    private void settle() {
        positionMs = x();
        positionAt = SystemClock.elapsedRealtime();
        p0.s = S.H_2.M(positionMs);
    }

    private W.f0 now(int state) {
        settle();
        return J(p0, state);
    }

    private void moveTo(int index, long positionMs, int itemReason) {
        k0_2 timeline = (k0_2) z();
        Object uid = timeline.holders[index].uid;
        boolean reload = p0.e != 1 && (!uid.equals(p0.b.a) || p0.e == 4);
        apply(info(timeline, uid, reload ? 2 : p0.e, positionMs), itemReason, null);
        if (reload) open();
    }

    /** Makes n the playback info and tells the listeners what changed (itemReason: the transition reason, 0 also for the same item). */
    private void apply(W.f0 n, int itemReason, P.I_2 newError) {
        W.f0 old = p0;
        boolean wasPlaying = D();
        p0 = n;
        positionMs = n.s == TIME_UNSET ? 0L : Math.max(0L, n.s / 1000L);
        positionAt = SystemClock.elapsedRealtime();
        boolean moved = !old.b.a.equals(n.b.a);
        if (moved) {
            loadToken++;
            firstFrameDue = false;
        }
        if (moved || itemReason == 0) {
            P.A_2 item = currentItem();
            send(1, listener -> listener.j(item, itemReason));
            P.D_2 metadata = item == null ? P.D_2.B : item.mediaMetadata;
            if (metadata != T) {
                T = metadata;
                send(14, listener -> listener.F(metadata));
            }
        }
        if (newError != null) {
            error = newError;
            send(10, listener -> listener.y(newError));
            send(10, listener -> listener.g(newError));
        }
        if (old.e != n.e) send(4, listener -> listener.d(n.e));
        if (wasPlaying != D()) send(7, listener -> listener.H(D()));
        scheduleEnd();
    }

    private void clearError() {
        if (error != null) {
            error = null;
            send(10, listener -> listener.y(null));
        }
    }

    /** Opens the current item's URI on a background thread; the outcome comes back on the main thread. */
    private void open() {
        int token = ++loadToken;
        firstFrameDue = false;
        P.A_2 item = currentItem();
        android.net.Uri uri = item == null || item.localConfiguration == null ? null : item.localConfiguration.uri;
        Thread thread = new Thread(() -> {
            P.I_2 failure = probe(uri);
            main.post(() -> loaded(token, failure));
        }, "player-open");
        thread.setDaemon(true);
        thread.start();
    }

    private void loaded(int token, P.I_2 failure) {
        if (released || token != loadToken || p0.e != 2) return;
        if (failure != null) {
            apply(now(1), -1, failure);
            return;
        }
        firstFrameDue = true;
        apply(now(3), -1, null);
        renderFirstFrame();
    }

    /** GETs the URI and reads a few bytes: null when it answers 2xx, else the error. */
    private static P.I_2 probe(android.net.Uri uri) {
        if (uri == null) return new P.I_2("The media item has no URI", null, 1000);
        URLConnection connection = null;
        try {
            connection = new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection instanceof HttpURLConnection) {
                int status = ((HttpURLConnection) connection).getResponseCode();
                if (status < 200 || status > 299) return new P.I_2("Response code: " + status + " for " + uri, null, 2004);
            }
            try (InputStream in = connection.getInputStream()) {
                in.read(new byte[188]);
            }
            return null;
        } catch (MalformedURLException e) {
            return new P.I_2("Cannot open " + uri, e, 1000);
        } catch (SocketTimeoutException e) {
            return new P.I_2("Timed out opening " + uri, e, 2002);
        } catch (IOException e) {
            return new P.I_2("Connection failed for " + uri + ": " + e, e, 2001);
        } catch (RuntimeException e) {
            return new P.I_2("Cannot open " + uri + ": " + e, e, 1000);
        } finally {
            if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
        }
    }

    private void renderFirstFrame() {
        if (firstFrameDue && D()) {
            firstFrameDue = false;
            send(26, P.M_2::s);
        }
    }

    private void scheduleEnd() {
        main.removeCallbacks(endCheck);
        if (!released && D() && durationMs != TIME_UNSET) main.postDelayed(endCheck, Math.max(0L, durationMs - x()));
    }

    /** At the end of the item: the next one (auto transition, or a repeat), else ENDED. */
    private void reachEnd() {
        if (released || !D() || durationMs == TIME_UNSET) return;
        if (x() < durationMs) {
            scheduleEnd();
            return;
        }
        int index = v();
        int next = z().e(index, H, I);
        if (next == -1) {
            apply(now(4), -1, null);
        } else {
            moveTo(next, 0L, next == index ? 0 : 1);
        }
    }

    private void send(int flag, Consumer<P.M_2> call) {
        if (released) return;
        m.e(flag, new S.m_2() {
            @Override
            public void b(Object listener) {
                call.accept((P.M_2) listener);
            }
        });
    }
}
