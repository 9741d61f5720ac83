/* Stand-in for the core SDK class com.luciad.internal.format.xml.TLinXMLStreamUtil, written from its callers in this project. */
package com.luciad.internal.format.xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

public final class TLinXMLStreamUtil {
  private TLinXMLStreamUtil() {
  }

  /**
   * Reads the text up to the next start or end tag. On a start tag, the text inside that element
   * is read. The reader stops on the tag that ends the text.
   */
  public static String readText(XMLStreamReader aReader) throws XMLStreamException {
    if (aReader.getEventType() == XMLStreamConstants.START_ELEMENT) {
      aReader.next();
    }
    StringBuilder sb = new StringBuilder();
    int event = aReader.getEventType();
    while (event != XMLStreamConstants.START_ELEMENT && event != XMLStreamConstants.END_ELEMENT &&
           event != XMLStreamConstants.END_DOCUMENT) {
      if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA ||
          event == XMLStreamConstants.SPACE || event == XMLStreamConstants.ENTITY_REFERENCE) {
        sb.append(aReader.getText());
      }
      event = aReader.next();
    }
    return sb.toString();
  }

  /** The stream of aSource when it is a stream source with a stream or reader; null otherwise. */
  public static InputStream getInputStream(Source aSource) {
    if (aSource instanceof StreamSource) {
      StreamSource s = (StreamSource) aSource;
      if (s.getInputStream() != null) {
        // markable, so that the root element can be peeked before decoding
        return s.getInputStream().markSupported() ? s.getInputStream() : new java.io.BufferedInputStream(s.getInputStream());
      }
      Reader reader = s.getReader();
      if (reader != null) {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        try {
          for (int n; (n = reader.read(buf)) > 0; ) {
            sb.append(buf, 0, n);
          }
        } catch (java.io.IOException e) {
          throw new IllegalStateException(e);
        }
        return new ByteArrayInputStream(sb.toString().getBytes(StandardCharsets.UTF_8));
      }
    }
    return null;
  }

  /** The stream of aSource; for a source with only a system id, the stream aFactory opens for it. */
  public static InputStream createInputStream(Source aSource, com.luciad.io.ILcdInputStreamFactory aFactory) throws java.io.IOException {
    InputStream in = getInputStream(aSource);
    if (in == null && aSource.getSystemId() != null) {
      in = aFactory.createInputStream(aSource.getSystemId());
      if (in != null && !in.markSupported()) {
        in = new java.io.BufferedInputStream(in);
      }
    }
    if (in == null) {
      throw new java.io.IOException("Cannot read source " + aSource.getSystemId());
    }
    return in;
  }
}
