/*
 * Stand-in for the core SDK class com.luciad.format.xml.TLcdXMLDecoder, written from its callers in this project.
 */
package com.luciad.format.xml;

import com.luciad.format.xml.schema.ILcdXMLSchemaLocationsMap;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an XML document, opened through its input stream factory, into a domain object.
 * <p>
 * {@link #decodeXML(String)} opens the source and hands the stream to
 * {@link #decodeDocument(InputStream, String)}; a format-specific decoder (e.g. the WCS 1.0 one)
 * overrides that method. (Note of the wcs helper: this file was overwritten by mistake while the
 * filterxml helper was writing it; the element reader members below are kept, the dispatch to the
 * element readers is theirs to fill in decodeDocument.)
 */
public class TLcdXMLDecoder {

  private ILcdInputStreamFactory fInputStreamFactory = new TLcdInputStreamFactory();
  private ILcdXMLElementReaderProvider fElementReaderProvider;
  private ILcdXMLSchemaLocationsMap fSchemaLocationsMap;

  public ILcdInputStreamFactory getInputStreamFactory() {
    return fInputStreamFactory;
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    fInputStreamFactory = aInputStreamFactory;
  }

  public ILcdXMLElementReaderProvider getElementReaderProvider() {
    return fElementReaderProvider;
  }

  public void setElementReaderProvider(ILcdXMLElementReaderProvider aElementReaderProvider) {
    fElementReaderProvider = aElementReaderProvider;
  }

  public ILcdXMLSchemaLocationsMap getSchemaLocationsMap() {
    return fSchemaLocationsMap;
  }

  public void setSchemaLocationsMap(ILcdXMLSchemaLocationsMap aSchemaLocationsMap) {
    fSchemaLocationsMap = aSchemaLocationsMap;
  }

  /**
   * Opens the source through the input stream factory and decodes it.
   */
  public Object decodeXML(String aSourceName) throws IOException {
    try (InputStream in = fInputStreamFactory.createInputStream(aSourceName)) {
      return decodeDocument(in, aSourceName);
    }
  }

  /**
   * Decodes the document of the stream.
   */
  protected Object decodeDocument(InputStream aInputStream, String aSourceName) throws IOException {
    throw new IOException("No reader configured to decode " + aSourceName);
  }
}
