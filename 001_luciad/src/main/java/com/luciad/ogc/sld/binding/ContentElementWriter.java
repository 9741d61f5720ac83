package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A {@code ContentElementWriter} writes an object of type
 * {@code com.luciad.ogc.sld.style.Graphic} as a graphic element.
 */
class ContentElementWriter extends AbstractMarshaller<Graphic> {

  /**
   * Create a new instance.
   * @param schema the schema
   */
  public ContentElementWriter(TLcdXMLSchemaBasedEncoder schema) { // sld10
    // Binds only Graphic objects; the two remaining arguments are null.
    super(schema, Graphic.class); // sld10
  }

  /**
   * Marshals the given object to the given writer.
   * @param object the object to be marshalled
   * @param node the writer to write the result to
   * @param context the marshalling context
   * @exception XMLStreamException if an error occurs during marshalling
   */
  public void writeContent(Graphic object, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // Nothing is written when writeStart returns false.
    if (marshalBaseType(object, node, context)) { // sld10
      // The whole graphic is delegated as a single GRAPHIC element; its children are written by
      // whatever marshaller handles that element.
      marshalElement(object, SldNames.graphicElement, node, context); // sld10
    }
  }

  public void marshalTypePrivate(Object obj, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // Any object that is not a Graphic fails here with a ClassCastException.
    writeContent((Graphic) obj, node, context);
  }
}
