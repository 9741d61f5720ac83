/*
 * Writes a Graphic's content after its base type. Each stored element is written under the element
 * name chosen by isMarkAt. Then getFill() is written as opacity, getStroke() as size and
 * getLabel() as rotation. This is the order FullContentReader reads back, so reordering these
 * calls would break reading the output.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes the content of a
 * {@code com.luciad.ogc.sld.style.Graphic}: its marks and external graphics,
 * followed by the optional opacity, size and rotation elements.
 */
class ContentFullWriter  extends AbstractMarshaller<Graphic> {
  
  public ContentFullWriter (TLcdXMLSchemaBasedEncoder schema) {
    super(schema, Graphic.class);
  }
  
  public void writeContent(Graphic object, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException {
    // When base type marshalling returns false, none of the content is written.
    if (marshalBaseType(object, node, context)) {
      
      // Elements are written in index order, for example index 0 then 1 for two elements, before
      // any of the fixed slots.
      for (int i = 0; i < object.getElementCount(); i++) {
        QName qName = object.isMarkAt(i) // true for a UserStyle, the ExternalGraphic class
                ? SldNames.externalGraphicElement
                : SldNames.markElement;
        marshalElement(object.getElementAt(i), qName, node, context);
      }
      marshalElement(object.getFill(), SldNames.opacityElement, node, context);
      marshalElement(object.getStroke(), SldNames.sizeElement, node, context);
      marshalElement(object.getLabel(), SldNames.rotationElement, node, context);
    }
  }
  
  
  public void marshalTypePrivate(Object obj, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Throws ClassCastException if obj is not a Graphic.
    writeContent((Graphic) obj, node, context);
  }
  
}
