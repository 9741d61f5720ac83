/*
 * Writes a Graphic as a nested graphic element: once the base type succeeds, the whole object is
 * marshalled again under the graphic element name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * {@code SimpleContentWriter} writes an object of type
 * {@code com.luciad.ogc.sld.style.Graphic} as a graphic element.
 */
class SimpleContentWriter extends AbstractMarshaller<Graphic> {

  public SimpleContentWriter (TLcdXMLSchemaBasedEncoder schema) {
    super(schema, Graphic.class);
  }

  public void writeContent(Graphic object, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException {
    // If marshalBaseType returns false, no graphic element is written.
    if (marshalBaseType(object, node, context)) {
      marshalElement(object, SldNames.graphicElement, node, context);
    }
  }


  public void marshalTypePrivate(Object obj, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException {
    // The cast fails with ClassCastException for anything but a Graphic.
    writeContent((Graphic) obj, node, context);
  }
}
