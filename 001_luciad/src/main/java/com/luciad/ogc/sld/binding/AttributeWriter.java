package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.DefaultMark;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A {@code AttributeWriter} writes the children of an object of type
 * {@code com.luciad.ogc.sld.style.DefaultMark}.
 */
class AttributeWriter extends AbstractMarshaller<DefaultMark> {

  /**
   * Create a new instance.
   * @param schema the schema
   */
  public AttributeWriter(TLcdXMLSchemaBasedEncoder schema) {
    // Binds only DefaultMark objects.
    super(schema, DefaultMark.class);
  }

  /**
   * Marshals the given object to the given writer.
   * @param object the object to be marshalled
   * @param node the writer to write the result to
   * @param context the marshalling context
   * @exception javax.xml.stream.XMLStreamException if an error occurs during marshalling
   */
  public void writeContent(DefaultMark object, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException{
    // Nothing is written when writeStart returns false.
    if (marshalBaseType(object, node, context)) {
      // Both children are optional and written radius first, then fill. The radius value comes
      // from getName and the fill value from getGeometry.
      marshalElement(object.getName(), SldNames.radiusElement, node, context);
      marshalElement(object.getGeometry(), SldNames.fillElement, node, context);
    }
  }

  public void marshalTypePrivate(Object obj, XMLStreamWriter node, ILcdXMLDocumentContext context) throws XMLStreamException {
    // A non-DefaultMark obj fails with a ClassCastException.
    writeContent((DefaultMark) obj, node, context);
  }

}
