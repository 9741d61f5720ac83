/* Stand-in for the core SDK class com.luciad.format.xml.bind.ILcdXMLMarshaller, written from its callers in this project. */
package com.luciad.format.xml.bind;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Writes one object as one whole element. */
public interface ILcdXMLMarshaller<T> {
  void marshal(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException;
}
