/*
 * Stand-in for the core SDK interface com.luciad.internal.io.CloneableStream, written from its callers in this project.
 */
package com.luciad.internal.io;

import java.io.IOException;

/**
 * A stream that can hand out an independent copy of itself.
 */
public interface CloneableStream {

  boolean canClone();

  CloneableStream cloneStream() throws IOException;
}
