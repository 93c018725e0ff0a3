/*
 * Holds the title, URL and raw bytes of one ICY metadata entry, and copies the title into media
 * metadata when one is present.
 */
package icy;

import P.C_2;
import P.E_2;
import P.p_2;

import java.util.Arrays;

/** Stores ICY metadata. */
public final class IcyMetadata implements E_2 {

  public final String title;
  public final String url;
  public final byte[] rawMetadata;

  public IcyMetadata(String title, String url, byte[] rawMetadata) {
    this.rawMetadata = rawMetadata;
    this.title = title;
    this.url = url;
  }

  @Override
  public byte[] b() {
    return null;
  }

  @Override
  public p_2 c() {
    return null;
  }

  @Override
  public void a(C_2 mediaMetadata) {
    // A null title leaves the existing value in mediaMetadata.a untouched.
    if (title != null) {
      mediaMetadata.a = title;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    IcyMetadata other2 = (IcyMetadata) other;
    // Equality and hashCode compare only the raw bytes, by content, so two entries with the same
    // bytes but a different parsed title or url are equal.
    return Arrays.equals(rawMetadata, other2.rawMetadata);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(rawMetadata);
  }

  @Override
  public String toString() {
    int rawMetadataLength = rawMetadata.length;
    return "ICY: title=\"" + title + "\", url=\"" + url + "\", rawMetadata.length=\"" + rawMetadataLength + "\"";
  }
}
