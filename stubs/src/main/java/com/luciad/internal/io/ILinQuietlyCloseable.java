/*
 * Stand-in for the core SDK interface com.luciad.internal.io.ILinQuietlyCloseable, written from its callers in this project.
 */
package com.luciad.internal.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * A closeable whose close never throws, for try-with-resources.
 */
public interface ILinQuietlyCloseable extends AutoCloseable {

  @Override
  void close();

  /**
   * @return a quietly closeable that closes the given closeable (if not null) and ignores its failure
   */
  static ILinQuietlyCloseable fromCloseable(AutoCloseable aCloseable) {
    return () -> {
      if (aCloseable != null) {
        try {
          aCloseable.close();
        } catch (Exception ignored) {
          // quietly
        }
      }
    };
  }
}
