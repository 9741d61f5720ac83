/* Stand-in for the core SDK class com.luciad.format.xml.bind.ILcdXMLUnmarshaller, written from its callers in this project. */
package com.luciad.format.xml.bind;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** Reads one element: the reader is on its start tag and ends on its end tag. */
public interface ILcdXMLUnmarshaller<T> {
  Object unmarshal(XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException;
}
