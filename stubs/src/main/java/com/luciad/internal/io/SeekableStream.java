/*
 * Stand-in for the core SDK interface com.luciad.internal.io.SeekableStream, written from its callers in this project.
 */
package com.luciad.internal.io;

import java.io.IOException;

/**
 * A stream with a position that can be moved.
 */
public interface SeekableStream {

  long getStreamPosition() throws IOException;

  long length() throws IOException;

  boolean canSeekBackwards();

  void seek(long aPosition) throws IOException;
}
