/*
 * Opens a source as a stream. For an http or https name, every request property is sent as an HTTP
 * header; any other name goes to a TLcdInputStreamFactory.
 */
package com.luciad.internal.ogc.util;

import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

/**
 * Opens http(s) sources with the given request properties as request headers; other sources are
 * opened as files, URLs or resources.
 */
public class TLinRequestPropertiesInputStreamFactory implements ILcdInputStreamFactory {

  private final Properties fRequestProperties;
  private final ILcdInputStreamFactory fDelegate = new TLcdInputStreamFactory();

  public TLinRequestPropertiesInputStreamFactory(Properties aRequestProperties) {
    // A null argument becomes an empty set, so the header loop needs no null check.
    fRequestProperties = aRequestProperties == null ? new Properties() : aRequestProperties;
  }

  public InputStream createInputStream(String aSourceName) throws IOException {
    String lower = aSourceName.toLowerCase();
    if (lower.startsWith("http://") || lower.startsWith("https://")) {
      URLConnection connection = new URL(aSourceName).openConnection();
      // Headers must be set before getInputStream connects; stringPropertyNames also includes keys
      // from the Properties defaults.
      for (String key : fRequestProperties.stringPropertyNames()) {
        connection.setRequestProperty(key, fRequestProperties.getProperty(key));
      }
      return connection.getInputStream();
    }
    return fDelegate.createInputStream(aSourceName);
  }
}
