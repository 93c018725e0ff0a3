/*
 * Locale helpers: parseTag wraps Locale.forLanguageTag, and matchesLocale decides whether a second
 * locale satisfies a first one.
 */
package locale;

import java.util.Locale;

import localescript.ScriptResolver;

public abstract class LocaleUtils {
    public static final Locale[] pseudoLocales = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale parseTag(String str) {
        return Locale.forLanguageTag(str);
    }

    /**
     * Equal locales match; otherwise languages must agree and neither may be one of the two
     * pseudo-locales. If ScriptResolver yields a script for the first locale, the scripts must be
     * equal; if not, an empty first country matches any country, so "en" accepts "en-GB" but
     * "en-US" does not, and swapping the arguments can change the answer.
     */
    public static boolean matchesLocale(Locale locale, Locale locale2) {
        if (!locale.equals(locale2)) {
            if (!locale.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            Locale[] localeArr = pseudoLocales;
            for (Locale locale3 : localeArr) {
                if (locale3.equals(locale)) {
                    return false;
                }
            }
            for (Locale locale4 : localeArr) {
                if (locale4.equals(locale2)) {
                    return false;
                }
            }
            String scriptWithExpectedDefault = ScriptResolver.getScriptWithExpectedDefault(locale);
            if (!scriptWithExpectedDefault.isEmpty()) {
                return scriptWithExpectedDefault.equals(ScriptResolver.getScriptWithExpectedDefault(locale2));
            }
            String country = locale.getCountry();
            return country.isEmpty() || country.equals(locale2.getCountry());
        }
        return true;
    }
}
