/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLTypeUnmarshallerCustomizer, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Hooks around a type unmarshaller: called with the (new) object before the type is read, with the
 * reader on the start tag, and after it is read.
 */
public class TLinXMLTypeUnmarshallerCustomizer<T> {
  public void startUnmarshalType(T aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
  }

  public void endUnmarshalType(T aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
  }
}
