/*
 * Turns a raw ICY metadata buffer into a metadata object. The bytes are decoded as UTF-8, or as
 * Latin-1 if that fails, then scanned for key='value'; pairs, and the stream title and URL are
 * picked out. The raw bytes are kept even when neither decoding succeeds.
 */
package icy;

import P.E_2;
import P.F_2;

import androidx.emoji2.text.r_2;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser of raw ICY metadata.
 *
 * <p>Does not use character set info and relies on heuristic UTF-8 vs Latin1 decoding.
 */
public final class IcyMetadataParser extends p1.b {

  /**
   * The non-greedy groups with DOTALL split text such as a='1';b='x\ny'; into (a, 1) and (b,
   * x\ny); a value ends at the first quote followed by a semicolon.
   */
  public static final Pattern ICY_PATTERN = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
  public final CharsetDecoder UTF8_DECODER = StandardCharsets.UTF_8.newDecoder();
  public final CharsetDecoder LATIN1_DECODER = StandardCharsets.ISO_8859_1.newDecoder();

  public IcyMetadataParser() {
    super(0);
  }

  @Override
  public final F_2 m(x0.a_2 inputBuffer, ByteBuffer data) {
    String text = decode(UTF8_DECODER, LATIN1_DECODER, data);

    // decode rewinds data before it returns, so this copies every byte from the start up to the
    // limit.
    byte[] rawMetadata = new byte[data.limit()];
    data.get(rawMetadata);

    F_2 metadata;
    if (text == null) {
      metadata = new F_2(new E_2[] {new IcyMetadata(null, null, rawMetadata)});
    } else {
      String url = null;
      String title = null;
      Matcher m = ICY_PATTERN.matcher(text);
      int pos = 0;
      while (m.find(pos)) {
        String key = m.group(1);
        String val = m.group(2);
        if (key != null) {
          // Keys that match neither case are ignored, and a key that appears more than once keeps
          // its last value.
          switch (r_2.k0(key)) {
            case "streamtitle":
              title = val;
              break;
            case "streamurl":
              url = val;
              break;
          }
        }
        pos = m.end();
      }
      metadata = new F_2(new E_2[] {new IcyMetadata(title, url, rawMetadata)});
    }
    return metadata;
  }

  private static String decode(
      CharsetDecoder utf8Decoder, CharsetDecoder latin1Decoder, ByteBuffer data) {
    try {
      // First try decoding as UTF-8.
      return utf8Decoder.decode(data).toString();
    } catch (CharacterCodingException ignore) {
      // Fall through. Try decoding as Latin1.
    } finally {
      // Resetting the decoder and rewinding the buffer lets the Latin-1 attempt start fresh from
      // the first byte.
      utf8Decoder.reset();
      data.rewind();
    }
    try {
      return latin1Decoder.decode(data).toString();
    } catch (CharacterCodingException ignore) {
      // Fall through. Neither UTF-8 nor Latin1.
      return null;
    } finally {
      latin1Decoder.reset();
      data.rewind();
    }
  }
}
