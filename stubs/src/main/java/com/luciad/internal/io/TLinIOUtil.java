/*
 * Stand-in for the core SDK class com.luciad.internal.io.TLinIOUtil, written from its callers in this project.
 */
package com.luciad.internal.io;

import com.luciad.io.ILcdInputStreamFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers.
 */
public final class TLinIOUtil {

  private TLinIOUtil() {
  }

  /**
   * @return a stream over the UTF-8 bytes of the text (added for the WFS server)
   */
  public static InputStream createInputStream(String aText) {
    return new ByteArrayInputStream(aText.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Reads the stream to its end; the stream stays open.
   */
  public static byte[] convertToByteArray(InputStream aInputStream) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    aInputStream.transferTo(out);
    return out.toByteArray();
  }

  /**
   * Reads the stream to its end and closes it.
   */
  public static byte[] convertToByteArrayAndClose(InputStream aInputStream) throws IOException {
    try (InputStream in = aInputStream) {
      return convertToByteArray(in);
    }
  }

  /**
   * Reads the stream to its end as UTF-8 text.
   */
  public static String convertToString(InputStream aInputStream) throws IOException {
    return new String(convertToByteArray(aInputStream), StandardCharsets.UTF_8);
  }

  /**
   * @return a factory that hands out a new stream over the same bytes for every source name
   */
  public static ILcdInputStreamFactory createInputStreamFactory(byte[] aBytes) {
    return aSourceName -> new ByteArrayInputStream(aBytes);
  }

  public static void closeQuietly(Closeable aCloseable) {
    if (aCloseable != null) {
      try {
        aCloseable.close();
      } catch (IOException ignored) {
        // quietly
      }
    }
  }
}
