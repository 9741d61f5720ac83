/* Stand-in for the core SDK class TLinHttpCachingInputStreamFactory, written from its callers in this project. */
package com.luciad.internal.io;

import com.luciad.io.ILcdInputStreamFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the content of http(s) sources in memory once read, so that schemas fetched over the
 * network are read once; other sources go to the delegate every time.
 */
public class TLinHttpCachingInputStreamFactory implements ILcdInputStreamFactory {

  private final ILcdInputStreamFactory fDelegate;
  private final Map<String, byte[]> fCache = new ConcurrentHashMap<>();

  public TLinHttpCachingInputStreamFactory(ILcdInputStreamFactory aDelegate) {
    fDelegate = aDelegate;
  }

  @Override
  public InputStream createInputStream(String aSourceName) throws IOException {
    if (aSourceName == null || !(aSourceName.startsWith("http://") || aSourceName.startsWith("https://"))) {
      return fDelegate.createInputStream(aSourceName);
    }
    byte[] content = fCache.get(aSourceName);
    if (content == null) {
      try (InputStream in = fDelegate.createInputStream(aSourceName)) {
        content = in.readAllBytes();
      }
      fCache.put(aSourceName, content);
    }
    return new ByteArrayInputStream(content);
  }
}
