/*
 * Tests the locale matching rule in LocaleUtils and the value equality of LocaleListWrapper, using
 * Robolectric to supply Android's LocaleList.
 */
package locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.LocaleList;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleTest {
  /**
   * Both locales are built from language tags so each case reads as a tag pair; argument order
   * matters, as the qaa cases show.
   */
  private static boolean matches(String a, String b) {
    return LocaleUtils.matchesLocale(Locale.forLanguageTag(a), Locale.forLanguageTag(b));
  }

  @Test
  public void matchesByLanguageThenScriptOrCountry() {
    // en-XA matches only itself and fails against en-US in either order, unlike en-US against
    // en-GB below, where only the country differs.
    assertTrue(matches("en-XA", "en-XA"));
    assertFalse(matches("en-XA", "en-US"));
    assertFalse(matches("en-US", "en-XA"));
    assertFalse(matches("en-US", "fr-US"));
    // Scripts, explicit or the language's usual one, decide when known; countries do not.
    assertTrue(matches("en-US", "en-GB"));
    assertTrue(matches("zh-TW", "zh-Hant"));
    assertFalse(matches("zh-TW", "zh-CN"));
    assertFalse(matches("sr-Latn", "sr-Cyrl"));
    // With no script known for the language, the first locale's country must agree if it has one.
    assertTrue(matches("qaa", "qaa-GB"));
    assertFalse(matches("qaa-US", "qaa-GB"));
  }

  @Test
  public void wrappersAreEqualWhenTheirListsAre() {
    LocaleListWrapper wrapper = new LocaleListWrapper(LocaleList.forLanguageTags("en-US,fr"));
    LocaleListWrapper same = new LocaleListWrapper(LocaleList.forLanguageTags("en-US,fr"));
    assertEquals(wrapper, same);
    assertEquals(wrapper.hashCode(), same.hashCode());
    // Order is part of equality: the same two locales in reverse order make an unequal wrapper.
    assertNotEquals(wrapper, new LocaleListWrapper(LocaleList.forLanguageTags("fr,en-US")));
  }
}
