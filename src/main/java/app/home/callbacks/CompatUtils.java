/*
 * Static helpers that wrap a few platform calls: LocaleList equality, building
 * MediaCodec.CryptoInfo.Pattern values, and reading the display-category default Locale; nothing
 * is stored between calls.
 */
package app.home.callbacks;

import android.media.MediaCodec;
import android.os.LocaleList;

import java.util.Locale;

public abstract class CompatUtils {
    /**
     * A null localeList throws NullPointerException, while a null obj just gives false.
     */
    public static boolean matchesLocale(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern cryptoPattern(int i, int j) {
        return new MediaCodec.CryptoInfo.Pattern(i, j);
    }

    public static Locale defaultDisplayLocale() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }

    public static void noOp() {
    }
}
