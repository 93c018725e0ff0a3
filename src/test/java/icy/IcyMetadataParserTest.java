/*
 * Checks that parsing a raw metadata block yields exactly one IcyMetadata entry that keeps the
 * input bytes unchanged and pulls out the stream title and URL. When the bytes are not valid
 * UTF-8, the title is read as Latin-1 instead.
 */
package icy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class IcyMetadataParserTest {
  private final IcyMetadataParser parser = new IcyMetadataParser();

  /**
   * Every parse must give exactly one entry whose rawMetadata equals the input, so each test also
   * checks that the bytes pass through untouched.
   */
  private IcyMetadata parse(byte[] bytes) {
    P.F_2 metadata = parser.m(null, ByteBuffer.wrap(bytes));
    assertEquals(1, metadata.entries.length);
    IcyMetadata icy = (IcyMetadata) metadata.entries[0];
    assertArrayEquals(bytes, icy.rawMetadata);
    return icy;
  }

  @Test
  public void readsTitleAndUrlFromUtf8IgnoringUnknownKeys() {
    // The unknown Other key sits between the two known keys and must disturb neither value, and
    // the multi-byte é and dash must survive UTF-8 decoding.
    IcyMetadata icy = parse("StreamTitle='Café – Live';Other='x';STREAMURL='http://a/b';"
        .getBytes(StandardCharsets.UTF_8));
    assertEquals("Café – Live", icy.title);
    assertEquals("http://a/b", icy.url);
  }

  @Test
  public void fallsBackToLatin1AndKeepsTheBytes() {
    // 0xE9 alone is not UTF-8; as Latin-1, read again from the start, it is é.
    byte[] latin1 = "StreamTitle='Caf\u00e9';".getBytes(StandardCharsets.ISO_8859_1);
    assertEquals("Café", parse(latin1).title);
    // Bytes with no key-value pairs still produce an entry, with title and url both left null.
    IcyMetadata noKeys = parse(new byte[] {(byte) 0xFF, 0, (byte) 0x80});
    assertNull(noKeys.title);
    assertNull(noKeys.url);
  }
}
