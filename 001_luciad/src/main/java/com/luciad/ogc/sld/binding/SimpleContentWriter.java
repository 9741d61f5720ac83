package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallingSchema;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.names.SldElementNames;
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * {@code SimpleContentWriter} writes an object of type
 * {@code com.luciad.ogc.sld.style.Graphic} as a graphic element.
 */
class SimpleContentWriter extends AbstractMarshaller<Graphic> {

  public SimpleContentWriter (MarshallingSchema schema) {
    // Binds only Graphic objects.
    super (schema, Graphic.class, null, null);
  }

  public void writeContent(Graphic object, XMLStreamWriter node, BindingContext context) throws XMLStreamException {
    // Nothing is written when writeStart returns false.
    if (writeStart(object, node, context)) {
      // The graphic is written as one GRAPHIC element; its children are left to the marshaller for
      // that element.
      writeElement(object, SldElementNames.GRAPHIC, node, context);
    }
  }


  public void writeObject(Object obj, XMLStreamWriter node, BindingContext context) throws XMLStreamException {
    // A non-Graphic obj fails with a ClassCastException.
    writeContent((Graphic) obj, node, context);
  }
}
