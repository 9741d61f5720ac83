/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** Reads the attributes and content of an element of one schema type into aObject (or a new object) and returns the object read. */
public interface ILcdXMLTypeUnmarshaller<T> {
  Object unmarshalType(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException;
}
