/*
 * Single callback object implementing six interfaces, with source cast to whatever the called
 * method needs: an ImmutableList.Builder in a(), per-kind values in b(), an o0.s_2 in c(), a
 * j0.k_2 in d(), a V0.D_2 in e() and a k.t_2 in commitContent(). kind only affects b() and e(). A
 * caller must therefore pair source with the method that will be invoked, because a mismatch
 * throws ClassCastException.
 */
package app.home.callbacks;

import B.S_2;

import P.M_2;
import P.V_2;
import P.Z_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.common.collect.ImmutableList;

import java.io.IOException;

public final class MediaCallback implements Y0.B_2, S.h_2, T.z_2, S.m_2, j0.m_2, o0.g_2 {
    public final int kind;
    public final Object source;

    public MediaCallback(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public void a(Object obj) {
        L0.a_2 item = (L0.a_2) obj;
        ((ImmutableList.Builder) source).add(item);
    }

    @Override
    public void b(Object obj) {
        switch (kind) {
            // Kinds 6 to 11 each pass source, or for kind 9 its nested g.T, to a different M_2
            // method on the listener in obj.
            case 6:
                ((M_2) obj).F((P.D_2) this.source);
                return;
            case 7:
                ((M_2) obj).p((Z_2) this.source);
                return;
            case 8:
                ((M_2) obj).w((R.c_2) this.source);
                return;
            case 9:
                ((M_2) obj).F(((W.y_2) this.source).g.T);
                return;
            case 10:
                ((M_2) obj).x((P.F_2) this.source);
                return;
            case 11:
                ((M_2) obj).i((ImmutableList) this.source);
                return;
            case 13:
                ((X.j_2) obj).o = (P.I_2) this.source;
                return;
            case 14:
                {
                    X.j_2 analytics = (X.j_2) obj;
                    int y = analytics.y;
                    // Adds the counters into running totals: for example, a y of 5 with counters.g
                    // of 2 becomes 7, and z grows by counters.e in the same way.
                    W.c_2 counters = (W.c_2) this.source;
                    analytics.y = y + counters.g;
                    analytics.z += counters.e;
                    return;
                }
            case 15:
                {
                    X.j_2 analytics = (X.j_2) obj;
                    analytics.getClass();
                    analytics.w = ((g0.y_2) this.source).a;
                    return;
                }
            // Kinds without a case, including 12 and 16, only dereference obj, which throws
            // NullPointerException when it is null.
            default:
                {
                    ((X.j_2) obj).getClass();
                    return;
                }
        }
    }

    @Override
    public long c(long v) {
        o0.s_2 seekSource = (o0.s_2) this.source;
        // Multiplies before dividing to keep precision: a v of 2,000,000 with an e of 48,000 gives
        // 96,000, which S.H_2.k receives together with bounds 0 and j - 1.
        return S.H_2.k(v * seekSource.e / 1000000L, 0L, seekSource.j - 1L);
    }

    @Override
    public ImmutableList d(int i, V_2 group, int[] supports) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // Builds one j0.h_2 per index below group.a, each given supports[index]; supports needs at
        // least group.a entries or this throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < group.a; ++index) {
            int support = supports[index];
            j0.k_2 parameters = (j0.k_2) this.source;
            builder.add(new j0.h_2(i, group, index, parameters, support));
        }
        return builder.build();
    }

    @Override
    public void e(long v, S.t_2 buffer) {
        switch (kind) {
            // Kind 4 hands v, buffer and the source's c to o0.b.c; every other kind uses o0.b.d
            // with the same arguments.
            case 4:
                o0.b.c(v, buffer, ((V0.D_2) this.source).c);
                break;
            default:
                o0.b.d(v, buffer, ((V0.D_2) this.source).c);
        }

    }

    public boolean commitContent(B.d_2 contentInfo, int flags, Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        // Permission must be requested before the content URI can be read
        if (sdk >= 25 && (flags & 1) != 0) {
            // A failure in c() is logged and the method returns false before any content is built.
            try {
                ((F.g_2) contentInfo.h).c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((F.g_2) contentInfo.h).g();
            // The caller's bundle is copied rather than modified, and a null bundle becomes an
            // empty one, before the extra is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        F.g_2 inputContent;
        ClipData data = new ClipData(((F.g_2) contentInfo.h).f(), new ClipData.Item((inputContent = (F.g_2) contentInfo.h).h()));
        B.e_2 builder;
        // Both branches carry the same ClipData and the value 2: on API 31 and later through the
        // B.d_2 constructor, and on earlier versions through the h and i fields of a B.f.
        if (sdk >= 31) {
            builder = new B.d_2(data, 2);
        } else {
            B.f compatBuilder = new B.f();
            builder = compatBuilder;
            compatBuilder.h = data;
            compatBuilder.i = 2;
        }
        builder.m(inputContent.d());
        builder.l(bundle);
        B.h_2 content = builder.f();
        // Reports success only when S_2.f returns null for the built content.
        return S_2.f((k.t_2) this.source, content) == null;
    }

    /**
     * Uses a fixed kind of 15, so b() copies loadData.a into the analytics object's w.
     */
    public MediaCallback(X.a_2 event, g0.t_2 loadInfo, g0.y_2 loadData, IOException error, boolean flag) {
        this.kind = 15;
        this.source = loadData;
    }

    public MediaCallback(X.a_2 event, Object obj, int v) {
        this.kind = v;
        this.source = obj;
    }

    /**
     * Uses a fixed kind of 16, which b() sends to its default branch.
     */
    public MediaCallback(X.a_2 event, Object obj, long v) {
        this.kind = 16;
        this.source = obj;
    }
}
