/*
 * Wraps an Android LocaleList, through PlatformLocaleList, as a value type built from a
 * comma-separated language tag string. Equality, hashing and text all come from the wrapped list,
 * so two instances holding the same locales in the same order compare equal.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocales {
    public static final AppLocales EMPTY;
    public final PlatformLocaleList platformList;

    static {
        // A zero-length LocaleList backs the shared EMPTY instance, which is returned for null or
        // empty input.
        Locale[] localeArr = new Locale[0];
        EMPTY = new AppLocales(new PlatformLocaleList(new LocaleList(localeArr)));
    }

    public AppLocales(PlatformLocaleList platformLocaleList) {
        this.platformList = platformLocaleList;
    }

    public static AppLocales forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty entries, so "en,fr," yields three tags. Entries are
        // not trimmed before parsing.
        String[] strArrSplit = str.split(",", -1);
        int length = strArrSplit.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            localeArr[i] = Locale.forLanguageTag(strArrSplit[i]);
        }
        // LocaleList rejects repeated locales, so input such as "en,en" throws
        // IllegalArgumentException here.
        return new AppLocales(new PlatformLocaleList(new LocaleList(localeArr)));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof AppLocales) && this.platformList.equals(((AppLocales) obj).platformList);
    }

    @Override
    public final int hashCode() {
        return this.platformList.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.platformList.localeList.toString();
    }
}
