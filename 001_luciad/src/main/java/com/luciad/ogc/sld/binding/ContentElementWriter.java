package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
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
  public ContentElementWriter(TLcdXMLSchemaBasedEncoder schema) {
    // Binds only Graphic objects; the two remaining arguments are null.
    super(schema, Graphic.class);
  }

  /**
   * Marshals the given object to the given writer.
   * @param object the object to be marshalled
   * @param node the writer to write the result to
   * @param context the marshalling context
   * @exception XMLStreamException if an error occurs during marshalling
   */
  public void writeContent(Graphic object, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Nothing is written when writeStart returns false.
    if (marshalBaseType(object, node, context)) {
      // The whole graphic is delegated as a single GRAPHIC element; its children are written by
      // whatever marshaller handles that element.
      marshalElement(object, SldNames.graphicElement, node, context);
    }
  }

  public void marshalTypePrivate(Object obj, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException {
    // Any object that is not a Graphic fails here with a ClassCastException.
    writeContent((Graphic) obj, node, context);
  }
}
