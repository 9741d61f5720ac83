package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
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
  
  public ContentFullWriter (TLcdXMLSchemaBasedEncoder schema) { // sld10
    // Binds only Graphic objects.
    super(schema, Graphic.class); // sld10
  }
  
  public void writeContent(Graphic object, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // Nothing is written when writeStart returns false.
    if (marshalBaseType(object, node, context)) { // sld10
      
      // Elements come first, in list order, ahead of the trailing opacity, size and rotation
      // elements.
      for (int i = 0; i < object.getElementCount(); i++) {
        // Any element that is not an external graphic is written as a mark.
        QName qName = object.isMarkAt(i) // sld10: true for a UserStyle, the ExternalGraphic class
                ? SldNames.externalGraphicElement // sld10
                : SldNames.markElement; // sld10
        marshalElement(object.getElementAt(i), qName, node, context); // sld10
      }
      // These three are written in a fixed order: opacity from getFill, size from getStroke,
      // rotation from getLabel. FullContentReader reads them back in the same order.
      marshalElement(object.getFill(), SldNames.opacityElement, node, context); // sld10
      marshalElement(object.getStroke(), SldNames.sizeElement, node, context); // sld10
      marshalElement(object.getLabel(), SldNames.rotationElement, node, context); // sld10
    }
  }
  
  
  public void marshalTypePrivate(Object obj, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // A non-Graphic obj fails with a ClassCastException.
    writeContent((Graphic) obj, node, context);
  }
  
}
