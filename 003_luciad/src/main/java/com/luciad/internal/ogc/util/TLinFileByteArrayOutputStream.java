package com.luciad.internal.ogc.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * An output stream that buffers its content in memory and moves it to a temporary file once it
 * grows past a threshold. The content is copied on with {@link #copyToStream(OutputStream)}.
 */
public class TLinFileByteArrayOutputStream extends OutputStream {

  private static final int DEFAULT_MEMORY_THRESHOLD = 1024 * 1024;

  private final int fMemoryThreshold;
  private ByteArrayOutputStream fMemory = new ByteArrayOutputStream();
  private File fFile;
  private OutputStream fFileStream;
  private long fLength;

  public TLinFileByteArrayOutputStream() {
    this(DEFAULT_MEMORY_THRESHOLD);
  }

  public TLinFileByteArrayOutputStream(int aMemoryThreshold) {
    fMemoryThreshold = aMemoryThreshold;
  }

  @Override
  public void write(int aByte) throws IOException {
    write(new byte[]{(byte) aByte}, 0, 1);
  }

  @Override
  public void write(byte[] aBytes, int aOffset, int aLength) throws IOException {
    if (fFileStream == null && fLength + aLength > fMemoryThreshold) {
      fFile = File.createTempFile("ogcresponse", ".tmp");
      fFile.deleteOnExit();
      fFileStream = new FileOutputStream(fFile);
      fMemory.writeTo(fFileStream);
      fMemory = null;
    }
    if (fFileStream != null) {
      fFileStream.write(aBytes, aOffset, aLength);
    } else {
      fMemory.write(aBytes, aOffset, aLength);
    }
    fLength += aLength;
  }

  @Override
  public void flush() throws IOException {
    if (fFileStream != null) {
      fFileStream.flush();
    }
  }

  @Override
  public void close() throws IOException {
    if (fFileStream != null) {
      fFileStream.close();
    }
  }

  /**
   * @return the number of bytes written since the last purge.
   */
  public long getLength() {
    return fLength;
  }

  /**
   * Copies everything written so far to the given stream.
   */
  public void copyToStream(OutputStream aOutputStream) throws IOException {
    if (fFile != null) {
      fFileStream.flush();
      Files.copy(fFile.toPath(), aOutputStream);
    } else {
      fMemory.writeTo(aOutputStream);
    }
  }

  /**
   * Frees the buffer: the memory and the temporary file, if any.
   */
  public void release() throws IOException {
    purge();
  }

  /**
   * Empties the buffer so that writing starts anew.
   */
  public void purge() throws IOException {
    close();
    if (fFile != null) {
      Files.deleteIfExists(fFile.toPath());
    }
    fFile = null;
    fFileStream = null;
    fMemory = new ByteArrayOutputStream();
    fLength = 0;
  }
}
