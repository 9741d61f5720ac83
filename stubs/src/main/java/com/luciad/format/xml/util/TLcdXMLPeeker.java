/* Stand-in for the core SDK class com.luciad.format.xml.util.TLcdXMLPeeker, written from its callers in this project. */
package com.luciad.format.xml.util;

import java.io.IOException;
import java.io.InputStream;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** Reads just enough of a document to tell its root element. */
public final class TLcdXMLPeeker {
  private TLcdXMLPeeker() {
  }

  /** The name of the root element of the document in aInputStream (the stream is read, not closed). */
  public static QName decodeRootElementName(InputStream aInputStream) throws IOException {
    // a stream that supports it is reset afterwards, so that the document can still be decoded from its start
    if (aInputStream.markSupported()) {
      aInputStream.mark(1 << 20);
      try {
        return peekRootElementName(aInputStream);
      } finally {
        aInputStream.reset();
      }
    }
    return peekRootElementName(aInputStream);
  }

  private static QName peekRootElementName(InputStream aInputStream) throws IOException {
    try {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      XMLStreamReader reader = factory.createXMLStreamReader(aInputStream);
      while (reader.hasNext()) {
        if (reader.next() == XMLStreamConstants.START_ELEMENT) {
          QName name = reader.getName();
          reader.close();
          return name;
        }
      }
      throw new IOException("The document has no root element");
    } catch (XMLStreamException e) {
      throw new IOException(e);
    }
  }
}
