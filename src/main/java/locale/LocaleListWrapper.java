/*
 * Adapts a platform LocaleList to the LocaleSource interface, forwarding lookups, size, emptiness,
 * language tags, hashing and printing straight to the wrapped list. The constructor casts its
 * Object argument, so a non-LocaleList fails there with a ClassCastException, while null passes
 * and fails only on first use.
 */
package locale;

import android.os.LocaleList;

import java.util.Locale;

import app.home.callbacks.CompatUtils;

public final class LocaleListWrapper implements LocaleSource {
    public final LocaleList localeList;

    public LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override // locale.LocaleSource
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override // locale.LocaleSource
    public final String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final boolean equals(Object obj) {
        LocaleList localeList = this.localeList;
        // Equality is not LocaleList.equals: any LocaleSource counts as equal when
        // CompatUtils.matchesLocale accepts its underlying list against this one.
        return obj instanceof LocaleSource && CompatUtils.matchesLocale(((LocaleSource) obj).getLocaleList(), localeList);
    }

    @Override // locale.LocaleSource
    public final Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override // locale.LocaleSource
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override // locale.LocaleSource
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
