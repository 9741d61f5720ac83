/* Stand-in for the JAI codec class com.sun.media.jai.codec.ByteArraySeekableStream (JAI is not served), written from its callers in this project. */
package com.sun.media.jai.codec;

import java.io.ByteArrayInputStream;

/**
 * An in-memory stream over a byte array.
 */
public class ByteArraySeekableStream extends ByteArrayInputStream {

  public ByteArraySeekableStream(byte[] aBytes) {
    super(aBytes);
  }
}
