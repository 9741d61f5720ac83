/*
 * Stand-in for the core SDK interface com.luciad.io.ILcdInputStreamFactory, written from its callers in this project.
 */
package com.luciad.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an input stream for a source name.
 */
public interface ILcdInputStreamFactory {

  InputStream createInputStream(String aSourceName) throws IOException;
}
