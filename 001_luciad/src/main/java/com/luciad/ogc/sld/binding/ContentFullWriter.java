package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallingSchema;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.names.SldElementNames;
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
  
  public ContentFullWriter (MarshallingSchema schema) {
    // Binds only Graphic objects.
    super (schema, Graphic.class, null, null);
  }
  
  public void writeContent(Graphic object, XMLStreamWriter node, BindingContext context) throws XMLStreamException {
    // Nothing is written when writeStart returns false.
    if (writeStart(object, node, context)) {
      
      // Elements come first, in list order, ahead of the trailing opacity, size and rotation
      // elements.
      for (int i = 0; i < object.getElementCount(); i++) {
        // Any element that is not an external graphic is written as a mark.
        QName qName = object.isExternalGraphicAt(i)
                ? SldElementNames.EXTERNAL_GRAPHIC
                : SldElementNames.MARK;
        writeElement(object.getElementAt(i), qName, node, context);
      }
      // These three are written in a fixed order: opacity from getFill, size from getStroke,
      // rotation from getLabel. FullContentReader reads them back in the same order.
      writeOptionalElement(object.getFill(), SldElementNames.OPACITY, node, context);
      writeOptionalElement(object.getStroke(), SldElementNames.SIZE, node, context);
      writeOptionalElement(object.getLabel(), SldElementNames.ROTATION, node, context);
    }
  }
  
  
  public void writeObject(Object obj, XMLStreamWriter node, BindingContext context) throws XMLStreamException {
    // A non-Graphic obj fails with a ClassCastException.
    writeContent((Graphic) obj, node, context);
  }
  
}
