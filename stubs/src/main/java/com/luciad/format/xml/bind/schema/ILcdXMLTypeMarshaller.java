/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Writes the attributes and content of an object of one schema type; the element tags are written by the caller. */
public interface ILcdXMLTypeMarshaller<T> {
  void marshalType(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException;
}
