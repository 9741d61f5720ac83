/*
 * Stand-in for the core SDK class com.luciad.io.TLcdIOUtil, written from its callers in this project.
 */
package com.luciad.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Opens a stream on a source name: a file path, a URL, or a class path resource.
 */
public class TLcdIOUtil {

  private String fSourceName;

  public void setSourceName(String aSourceName) {
    fSourceName = aSourceName;
  }

  public InputStream retrieveInputStream() throws IOException {
    if (fSourceName == null) {
      throw new IOException("No source name set");
    }
    File file = new File(fSourceName);
    if (file.isFile()) {
      return new FileInputStream(file);
    }
    if (fSourceName.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*")) {
      return new URL(fSourceName).openStream();
    }
    String resource = fSourceName.startsWith("/") ? fSourceName.substring(1) : fSourceName;
    InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
    if (stream == null) {
      throw new FileNotFoundException("Could not find " + fSourceName);
    }
    return stream;
  }
}
