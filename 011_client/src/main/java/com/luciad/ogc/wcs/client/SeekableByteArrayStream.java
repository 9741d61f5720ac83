package com.luciad.ogc.wcs.client;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;
import org.apache.commons.io.IOUtils;

import com.luciad.internal.io.CloneableStream;
import com.luciad.internal.io.SeekableStream;

/**
 * An InputStream over a byte array that supports seeking, mark/reset and cloning at the current
 * position.
 */
class SeekableByteArrayStream extends InputStream implements CloneableStream, SeekableStream {

  private final SeekableInMemoryByteChannel fChannel;
  /**
   * The channel holds its own copy of the data, while fData refers to the caller's array. Clones
   * are rebuilt from this array.
   */
  private final byte[] fData; // Copy of the data to support the cloneStream() method.
  private long fMarkPosition;

  /**
   * Creates a Seekable view of the given byte array.
   *
   * @param aData the byte array to wrap.
   * @throws IOException it the array cannot be copied into an in memory stream.
   */
  public SeekableByteArrayStream(byte[] aData) throws IOException {
    fChannel = new SeekableInMemoryByteChannel(IOUtils.toByteArray(new ByteArrayInputStream(aData)));
    fData = aData;
    fMarkPosition = 0L;
  }

  // Implements CloneableStream.

  @Override
  public boolean canClone() {
    return true;
  }

  // Implements CloneableStream.

  @Override
  public CloneableStream cloneStream() throws IOException {
    SeekableByteArrayStream stream = new SeekableByteArrayStream(fData);
    // The clone starts at this stream's current position but moves independently from then on.
    stream.seek(fChannel.position());
    return stream;
  }

  // Overrides methods from InputStream.

  @Override
  public void close() {
    fChannel.close();
  }

  @Override
  public void mark(int aReadLimit) {
    // The read limit is ignored. A mark stays valid however far the stream is read. Before any
    // mark, reset returns to the start.
    fMarkPosition = fChannel.position();
  }

  @Override
  public boolean markSupported() {
    return true;
  }

  @Override
  public void reset() throws IOException {
    seek(fMarkPosition);
  }

  @Override
  public int available() {
    // Remaining bytes, clamped to int because the channel reports sizes as long.
    return (int) Math.min(fChannel.size() - fChannel.position(), Integer.MAX_VALUE);
  }

  // Implements SeekableStream.

  @Override
  public long getStreamPosition() {
    return fChannel.position();
  }

  @Override
  public long length() {
    return fChannel.size();
  }

  // Implements SeekableStream.

  @Override
  public boolean canSeekBackwards() {
    return true;
  }

  @Override
  public long skip(long aCount) throws IOException {
    long currentPosition = fChannel.position();
    seek(currentPosition + aCount);
    // Returns the distance actually moved, which is negative when aCount is negative.
    return fChannel.position() - currentPosition;
  }

  @Override
  public void seek(long aPos) throws IOException {
    fChannel.position(aPos);
  }

  @Override
  public int read() throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(1);
    int count = fChannel.read(buffer);
    // Return the byte value itself, or -1 at the end of the stream.
    return count > 0 ? buffer.get(0) & 0xFF : -1;
  }

  @Override
  public int read(byte[] aBytes) throws IOException {
    return fChannel.read(ByteBuffer.wrap(aBytes));
  }

  @Override
  public int read(byte[] aBytes, int aOffset, int aLength) throws IOException {
    return fChannel.read(ByteBuffer.wrap(aBytes, aOffset, aLength));
  }

}
