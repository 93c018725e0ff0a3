/*
 * Plays three roles through the same three fields, whose meaning depends on the role. As a load
 * callback, registry is the HomeActivity, target the MediaKind, and attached picks movies or
 * series. As a codec factory, registry and target supply handler threads and attached enables an
 * SDK 36 path. As a saved-state controller, target is the lifecycle owner and registry the state
 * registry. In that role performAttach must run while the owner is INITIALIZED, performRestore at
 * most once before STARTED, and performSave writes restored and registered state into the outgoing
 * bundle.
 */
package app.home.callbacks;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.Recreator;

import app.catalog.EntryCallback;
import app.catalog.TmdbHomeRepository;
import app.catalog.TmdbLoadTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class SavedStateBinder implements EntryCallback, d0.l_2 {
    public Object registry;
    public Object target;
    public boolean attached;

    @Override
    public void onResult(Object result) {
        List loadedEntries = (List) result;
        HomeActivity activity = (HomeActivity) this.registry;
        TmdbHomeRepository repository = activity.repository;
        MediaKind kind = (MediaKind) this.target;
        // The background task gets a copy before the activity receives the list; then the kind is
        // marked loaded.
        repository.executor.execute(new TmdbLoadTask(repository, kind, "", new ArrayList<>(loadedEntries)));
        activity.onKindLoaded(kind, loadedEntries);
        activity.setKindLoaded(kind, true);
    }

    @Override
    public void onFailure() {
        // A failed load still counts as loaded when entries already exist: attached selects the
        // movie list, otherwise the series list is checked.
        boolean hasEntries = this.attached ? !((HomeActivity)this.registry).movieEntries.isEmpty() : !((HomeActivity)this.registry).seriesEntries.isEmpty();
        ((HomeActivity)this.registry).setKindLoaded((MediaKind)this.target, hasEntries);
    }

    @Override
    public d0.d_2 o(X.d_2 codecInfo) throws IOException {
        String name = ((d0.p_2) codecInfo.a).a;
        d0.d_2 mediaCodecRenderer = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + name);
            // The codec is created by the name read from the codec info's a.
            mediaCodec = MediaCodec.createByCodecName(name);
            d0.n_2 codecAdapter;
            int flags;
            // With attached set on SDK 36 or newer, a b1.b adapter and flag 4 are used. Otherwise
            // the adapter takes a handler thread from registry and flags start at 0.
            if (this.attached && Build.VERSION.SDK_INT >= 36) {
                codecAdapter = new b1.b(mediaCodec);
                flags = 4;
            } else {
                codecAdapter = new d0.g_2(mediaCodec, (HandlerThread) ((d0.c_2) this.registry).get());
                flags = 0;
            }
            mediaCodecRenderer = new d0.d_2(mediaCodec, (HandlerThread) ((d0.c_2) this.target).get(), codecAdapter, (Y0.h_2) codecInfo.f);
            Trace.endSection();
            Surface surface = (Surface) codecInfo.d;
            // Flag 8 is added on SDK 35 or newer only when no surface is given and the codec
            // info's h is set; e.g. flags 4 becomes 12.
            if (surface == null && ((d0.p_2) codecInfo.a).h && Build.VERSION.SDK_INT >= 35) {
                flags |= 8;
            }
            d0.d_2.b(mediaCodecRenderer, (MediaFormat) codecInfo.b, surface, (MediaCrypto) codecInfo.e, flags);
            return mediaCodecRenderer;
        }
        catch (Exception exception) {
            // On failure, the wrapper's a() is called if the wrapper exists; otherwise the bare
            // codec is released. The exception is then rethrown.
            if (mediaCodecRenderer == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                mediaCodecRenderer.a();
            }
            throw exception;
        }
    }

    public SavedStateBinder(c1.f lifecycleOwner) {
        this.target = lifecycleOwner;
        this.registry = new c1.e_2();
    }

    public SavedStateBinder() {
    }

    /**
     * Adds a Recreator and then a c1.b observer for the registry to the owner's lifecycle. A
     * second call throws because the registry's a flag is already true.
     */
    public void performAttach() {
        Object lifecycleOwner = this.target;
        androidx.lifecycle.s_2 lifecycle = ((LifecycleOwner) lifecycleOwner).d();
        if (lifecycle.c != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator((c1.f) lifecycleOwner));
        c1.e_2 savedStateRegistry = (c1.e_2) this.registry;
        if (savedStateRegistry.a) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        lifecycle.a(new c1.b(savedStateRegistry));
        savedStateRegistry.a = true;
        this.attached = true;
    }

    /**
     * Attaches first if needed, then stores the bundle nested under the registry key. That value
     * is null when the incoming bundle is null or lacks the key. A second restore, or one made
     * once the owner is STARTED or later, throws.
     */
    public void performRestore(Bundle bundle) {
        if (!this.attached) {
            this.performAttach();
        }
        androidx.lifecycle.s_2 lifecycle = ((LifecycleOwner) this.target).d();
        if (lifecycle.c.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.c).toString());
        }
        c1.e_2 savedStateRegistry = (c1.e_2) this.registry;
        if (!savedStateRegistry.a) {
            throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
        }
        if (savedStateRegistry.b_2) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        Bundle bundle2 = bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
        savedStateRegistry.e = bundle2;
        savedStateRegistry.b_2 = true;
    }

    /**
     * Starts from restored state, so entries that no component has re-registered survive another
     * save. Each registered component's bundle is then added under its key, overwriting a restored
     * entry with the same key.
     */
    public void performSave(Bundle bundle) {
        c1.e_2 savedStateRegistry = (c1.e_2) this.registry;
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = savedStateRegistry.e;
        if (bundle3 != null) {
            bundle2.putAll(bundle3);
        }
        m.f components = (m.f) savedStateRegistry.d_3;
        m.d_2 iterator = new m.d_2(components);
        components.i.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bundle2.putBundle((String) entry.getKey(), ((c1.d_2) entry.getValue()).a());
        }
        // An empty result leaves the outgoing bundle untouched; e.g. nothing restored and no
        // components means no key is written.
        if (!bundle2.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle2);
        }
    }
}
