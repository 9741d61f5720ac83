package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * {@code SimpleContentWriter} writes an object of type
 * {@code com.luciad.ogc.sld.style.Graphic} as a graphic element.
 */
class SimpleContentWriter extends AbstractMarshaller<Graphic> {

  public SimpleContentWriter (TLcdXMLSchemaBasedEncoder schema) { // sld10
    // Binds only Graphic objects.
    super(schema, Graphic.class); // sld10
  }

  public void writeContent(Graphic object, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // Nothing is written when writeStart returns false.
    if (marshalBaseType(object, node, context)) { // sld10
      // The graphic is written as one GRAPHIC element; its children are left to the marshaller for
      // that element.
      marshalElement(object, SldNames.graphicElement, node, context); // sld10
    }
  }


  public void marshalTypePrivate(Object obj, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // A non-Graphic obj fails with a ClassCastException.
    writeContent((Graphic) obj, node, context);
  }
}
