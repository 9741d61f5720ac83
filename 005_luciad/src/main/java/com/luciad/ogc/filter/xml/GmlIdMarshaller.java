/*
 * Writes a String id as the GML 3.1 id attribute on the current element, and writes nothing after
 * the base type step.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.gml31.xml.TLinGML31Constants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class GmlIdMarshaller extends ALinOGCTypeMarshaller<String> {
  public GmlIdMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, String.class, null, null);
  }

  public void marshalGmlId(String aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Written first, because a StAX writer takes attributes only before any other content of the
    // element.
    marshalAttributeOrNot(aWriter, TLinGML31Constants.GML31.Name.id, aObject);

    if (marshalBaseType(aObject, aWriter, aContext)) {
    }
  }

  @Override
  public void marshalTypePrivate(Object o, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    marshalGmlId((String) o, aWriter, aContext);
  }
}
